/*
 * Stand-in of the shop's server: the acts of the city choice (region_list, location_set), the home
 * page (index, get_page_ad, sign_in), the category pages (cate_list, cate_list_v2) and the discover
 * list (discover_list). The app names its city by the name it stored (a city, or a one-city province).
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeActs {

    /** Pictures the app loads by full URL (the home page's); others it prefixes itself. */
    static final String PICTURES = "http://data.m.shop.example";
    static final int ADS_PER_PAGE = 2;
    static final int ARTICLES_PER_PAGE = 10;

    private HomeActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("region_list", HomeActs::regions);
        acts.put("location_set", HomeActs::locationSet);
        acts.put("index", HomeActs::index);
        acts.put("get_page_ad", HomeActs::pageAds);
        acts.put("sign_in", HomeActs::signIn);
        acts.put("cate_list", HomeActs::categories);
        acts.put("cate_list_v2", HomeActs::categoriesV2);
        acts.put("discover_list", HomeActs::discover);
    }

    /**
     * Without region_id: the provinces (key_city 1 = a one-city province, chosen as it is) and the
     * hot cities. With a province's region_id: its cities.
     */
    static JsonObject regions(Call c) {
        String id = c.str("region_id");
        JsonArray data = new JsonArray();
        JsonObject reply = Call.ok();
        if (id == null) {
            JsonArray hot = new JsonArray();
            for (ShopState.Region r : c.state.regions) {
                data.add(region(r.name, r.id, "key_city", r.cities.size() == 1 ? 1 : 0));
                for (ShopState.City city : r.cities) {
                    if (city.hot) {
                        JsonObject h = new JsonObject();
                        h.addProperty("region_name", city.name);
                        h.addProperty("code", city.id);
                        hot.add(h);
                    }
                }
            }
            reply.add("hot_city", hot);
        } else {
            ShopState.Region province = null;
            for (ShopState.Region r : c.state.regions) {
                if (r.id.equals(id)) {
                    province = r;
                }
            }
            if (province == null) {
                throw Call.refuse("没有该地区");
            }
            for (ShopState.City city : province.cities) {
                data.add(region(city.name, city.id, null, 0));
            }
        }
        reply.add("data", data);
        return reply;
    }

    /** The located city (by its name within the province) as the app's region; status 0 if not served. */
    static JsonObject locationSet(Call c) {
        String provinceName = c.str("province_name");
        String cityName = c.str("city_name");
        for (ShopState.Region r : c.state.regions) {
            for (ShopState.City city : r.cities) {
                if (city.name.equals(cityName) && (provinceName == null || r.name.equals(provinceName))) {
                    JsonObject reply = Call.ok();
                    reply.add("data", region(city.name, city.id, null, 0));
                    return reply;
                }
            }
        }
        throw Call.refuse("该城市未开通");
    }

    /**
     * The home page of the city: banners, the top menu, the promotion areas (D1 four goods with the
     * first one's title picture, SP1 the promotions' goods, C1 groups of four, B1 groups of three)
     * and the city's province.
     */
    static JsonObject index(Call c) {
        ShopState.Region province = provinceOf(c, c.str("city"));
        ShopState.Home home = c.state.home;
        JsonArray banners = new JsonArray();
        for (ShopState.Banner b : home.banners) {
            banners.add(picture(b));
        }
        JsonArray sort = new JsonArray();
        for (ShopState.Slot slot : home.slots) {
            JsonArray content = new JsonArray();
            if (slot.area.equals("Index_Auto_SP1")) {
                JsonArray page = new JsonArray();
                for (String promotionId : slot.items) {
                    page.add(promotionGoods(c.state, promotionId));
                }
                content.add(page);
            } else {
                int size = slot.area.equals("Index_Group_B1") ? 3 : 4;
                JsonArray group = null;
                for (int i = 0; i < slot.items.size(); i++) {
                    if (i % size == 0) {
                        group = new JsonArray();
                        content.add(group);
                    }
                    JsonObject entry = optionPicture(c.state, slot.items.get(i));
                    if (i == 0 && slot.area.equals("Index_Group_D1")) {
                        entry.addProperty("img", PICTURES + slot.title);
                    }
                    group.add(entry);
                }
            }
            JsonObject area = new JsonObject();
            area.addProperty("area_name", slot.area);
            area.add("content", content);
            sort.add(area);
        }
        JsonArray menu = new JsonArray();
        for (ShopState.MenuItem m : home.menu) {
            JsonObject item = new JsonObject();
            item.addProperty("name", m.name);
            item.addProperty("pic", m.pic);
            item.addProperty("id", m.id);
            item.addProperty("value", m.value == null ? "" : m.value);
            menu.add(item);
        }
        JsonObject topMenu = new JsonObject();
        topMenu.add("list", menu);
        JsonObject data = new JsonObject();
        data.add("lunbo_area", banners);
        data.add("sort_area", sort);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        reply.add("top_menu", topMenu);
        reply.add("province", region(province.name, province.id, null, 0));
        reply.addProperty("currentTime", System.currentTimeMillis() / 1000);
        return reply;
    }

    /** One page (from 1) of the home page's ad pictures; an empty content past the last. */
    static JsonObject pageAds(Call c) {
        provinceOf(c, c.str("city"));
        int page = number(c.str("page"), 1);
        List<ShopState.Banner> ads = c.state.home.ads;
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * ADS_PER_PAGE; i >= 0 && i < Math.min(ads.size(), page * ADS_PER_PAGE); i++) {
            content.add(picture(ads.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("content", content);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** dataAuth: the day's sign-in adds the site's points once; data = the points the user has now. */
    static JsonObject signIn(Call c) {
        ShopState.Account user = c.user();
        if (!user.uid.equals(c.str("uid"))) {
            throw Call.expired();
        }
        String today = LocalDate.now().toString();
        if (today.equals(user.signedOn)) {
            throw Call.refuse("今天已经签到过了，明天再来吧");
        }
        user.signedOn = today;
        UserActs.earn(user, c.state.site.signInPoints, "每日签到");
        JsonObject reply = Call.ok();
        reply.addProperty("data", user.point);
        return reply;
    }

    /** The categories with their sub-categories (the older category page). */
    static JsonObject categories(Call c) {
        JsonArray data = new JsonArray();
        for (ShopState.Category top : c.state.categories) {
            JsonArray items = new JsonArray();
            for (ShopState.Category sub : top.children) {
                JsonObject item = new JsonObject();
                item.addProperty("cat_name", sub.name);
                item.addProperty("cat_id", sub.id);
                item.addProperty("cate_pic", sub.pic);
                items.add(item);
            }
            JsonObject row = new JsonObject();
            row.addProperty("cat_name", top.name);
            row.add("item", items);
            data.add(row);
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** The top categories as pictures (the category tab), for the city. */
    static JsonObject categoriesV2(Call c) {
        provinceOf(c, c.str("city"));
        JsonArray data = new JsonArray();
        for (ShopState.Category top : c.state.categories) {
            JsonObject row = new JsonObject();
            row.addProperty("cat_id", top.id);
            row.addProperty("cate_pic", top.pic);
            data.add(row);
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * One page (from 1) of the discover articles (those with a kind), of one kind (kind_id) or all,
     * with the kinds and the page count.
     */
    static JsonObject discover(Call c) {
        int page = number(c.str("page"), 1);
        String kind = c.str("kind_id");
        List<ShopState.Article> chosen = new ArrayList<>();
        for (ShopState.Article a : c.state.articles) {
            if (a.kind != 0 && (kind == null || kind.equals(String.valueOf(a.kind)))) {
                chosen.add(a);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * ARTICLES_PER_PAGE; i >= 0 && i < Math.min(chosen.size(), page * ARTICLES_PER_PAGE); i++) {
            ShopState.Article a = chosen.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("title", a.title);
            row.addProperty("content", a.content);
            row.addProperty("pic", a.pic);
            row.addProperty("article_id", a.id);
            row.addProperty("linkinfo", "http://api.m.shop.example/webView.api.php?act=article_info&article_id=" + a.id);
            list.add(row);
        }
        JsonArray kinds = new JsonArray();
        for (ShopState.ArticleKind k : c.state.articleKinds) {
            JsonObject row = new JsonObject();
            row.addProperty("cate_name", k.name);
            row.addProperty("cate_id", k.id);
            kinds.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("kind", kinds);
        data.addProperty("page_count", (chosen.size() + ARTICLES_PER_PAGE - 1) / ARTICLES_PER_PAGE);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** The province of the city the app names (a city's name, or a one-city province's); status 0 if not served. */
    static ShopState.Region provinceOf(Call c, String city) {
        for (ShopState.Region r : c.state.regions) {
            if (r.cities.size() == 1 && r.name.equals(city)) {
                return r;
            }
            for (ShopState.City x : r.cities) {
                if (x.name.equals(city)) {
                    return r;
                }
            }
        }
        throw Call.refuse("请先选择城市");
    }

    private static JsonObject region(String name, String id, String flag, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("region_name", name);
        o.addProperty("region_id", id);
        if (flag != null) {
            o.addProperty(flag, value);
        }
        return o;
    }

    /** A home picture: content = its URL, tag = "1" goods (value = goods_attr_id) or "2" article (value = article id). */
    private static JsonObject picture(ShopState.Banner b) {
        JsonObject o = new JsonObject();
        o.addProperty("content", PICTURES + b.pic);
        o.addProperty("tag", b.tag);
        o.addProperty("value", b.value);
        return o;
    }

    /** An option shown by its goods' picture, leading to the goods (tag "1"). */
    private static JsonObject optionPicture(ShopState state, String optionId) {
        for (ShopState.Goods g : state.goods) {
            for (ShopState.Option o : g.options) {
                if (o.id.equals(optionId)) {
                    JsonObject e = new JsonObject();
                    e.addProperty("content", PICTURES + g.pic);
                    e.addProperty("tag", "1");
                    e.addProperty("value", o.id);
                    return e;
                }
            }
        }
        throw new IllegalStateException("the seed's home page names no option " + optionId);
    }

    /** A promotion's goods as the home page's promotion pager shows it. */
    private static JsonObject promotionGoods(ShopState state, String promotionId) {
        for (ShopState.Promotion p : state.promotions) {
            if (!p.id.equals(promotionId)) {
                continue;
            }
            for (ShopState.Goods g : state.goods) {
                for (ShopState.Option o : g.options) {
                    if (o.id.equals(p.optionId)) {
                        JsonObject e = new JsonObject();
                        e.addProperty("goods_name", g.name);
                        e.addProperty("attr_name", o.name);
                        e.addProperty("lt_price", p.price);
                        e.addProperty("attr_price", o.price);
                        e.addProperty("promotions_id", p.id);
                        e.addProperty("start_time", p.start);
                        e.addProperty("end_time", p.end);
                        e.addProperty("pic", PICTURES + g.pic);
                        e.addProperty("goods_attr_id", o.id);
                        e.addProperty("type", p.type);
                        return e;
                    }
                }
            }
        }
        throw new IllegalStateException("the seed's home page names no promotion " + promotionId);
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
