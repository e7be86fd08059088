/*
 * Stand-in of the shop's server: the goods acts (lists, goods and promotion goods details, reviews),
 * the cart and favourite acts of the goods screens, and the goods' web pages.
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class GoodsActs {

    static final int PAGE_SIZE = 10;
    static final String PAGES = "http://api.m.shop.example/webView.api.php?act=";

    private GoodsActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("goods_list_v2", GoodsActs::goodsListV2);
        acts.put("goods_list", GoodsActs::goodsList);
        acts.put("goods_info", GoodsActs::goodsInfo);
        acts.put("pro_goods_info", GoodsActs::promotionGoodsInfo);
        acts.put("goods_comment", GoodsActs::comments);
        acts.put("add_cart", GoodsActs::addCart);
        acts.put("change_cart_num", GoodsActs::changeCartNum);
        acts.put("add_fav", GoodsActs::addFavourite);
        acts.put("cancel_fav", GoodsActs::cancelFavourite);
    }

    /** The account the request names in uid, when it is the one logged in on the session. */
    static ShopState.Account caller(Call c) {
        String uid = c.str("uid");
        return uid == null || c.session.uid == null || !uid.equals(c.session.uid) ? null : c.state.account(uid);
    }

    static int number(Call c, String name, int otherwise) {
        try {
            return Integer.parseInt(c.str(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The promotion running now on this option (of this type, unless type is 0), or null. */
    static ShopState.Promotion running(ShopState state, ShopState.Option o, int type) {
        for (ShopState.Promotion p : state.promotions) {
            if (p.optionId.equals(o.id) && (type == 0 || p.type == type) && p.start <= now() && now() <= p.end) {
                return p;
            }
        }
        return null;
    }

    /** The cart's lines, as the cart tab counts them for its badge (cart_num, cart_goods_num). */
    static int cartCount(ShopState.Account a) {
        return a.cart.size();
    }

    static int cartCount(ShopState.Account a, String optionId) {
        int n = 0;
        for (ShopState.CartLine l : a.cart) {
            n += l.optionId.equals(optionId) ? l.num : 0;
        }
        return n;
    }

    static List<ShopState.Category> children(ShopState.Category cat) {
        return cat.children == null ? List.of() : cat.children;
    }

    static ShopState.Category category(ShopState state, int id, ShopState.Category[] parent) {
        for (ShopState.Category top : state.categories) {
            if (top.id == id) {
                return top;
            }
            for (ShopState.Category child : children(top)) {
                if (child.id == id) {
                    parent[0] = top;
                    return child;
                }
            }
        }
        return null;
    }

    /** Goods of a category and its sub-categories. */
    static List<ShopState.Goods> goodsIn(ShopState state, ShopState.Category cat) {
        List<ShopState.Goods> found = new ArrayList<>();
        for (ShopState.Goods g : state.goods) {
            boolean in = g.catId == cat.id;
            for (ShopState.Category child : children(cat)) {
                in |= g.catId == child.id;
            }
            if (in) {
                found.add(g);
            }
        }
        return found;
    }

    /** sort_type 1 newest, 2 best-selling, 3 price, 4 points; descending unless ascending is asked. */
    static void sort(List<ShopState.Goods> goods, int sortType, boolean ascending) {
        Comparator<ShopState.Goods> order;
        switch (sortType) {
            case 1:
                order = Comparator.comparingInt(g -> g.id);
                break;
            case 2:
                order = Comparator.comparingInt(g -> g.sales);
                break;
            case 3:
                order = Comparator.comparingDouble(g -> g.options.get(0).price);
                break;
            case 4:
                order = Comparator.comparingInt(g -> g.options.get(0).point);
                break;
            default:
                return;
        }
        goods.sort(ascending ? order : order.reversed());
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(Math.max(page - 1, 0) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    static int pageCount(int n, int size) {
        return (n + size - 1) / size;
    }

    /** data.api.php goods_list_v2: a category's (or an ad's category's) goods, sorted, one page. */
    static JsonObject goodsListV2(Call c) {
        ShopState.Category[] parent = new ShopState.Category[1];
        ShopState.Category top;
        ShopState.Category sub = null;
        if (c.str("ad_cate_id") != null) {
            ShopState.Category cat = category(c.state, number(c, "ad_cate_id", -1), parent);
            top = parent[0] == null ? cat : parent[0];
            sub = parent[0] == null ? null : cat;
        } else {
            top = category(c.state, number(c, "parent_cate_id", -1), parent);
            if (top != null && parent[0] != null) {
                top = null;
            }
            int catId = number(c, "cat_id", -1);
            for (ShopState.Category child : top == null ? List.<ShopState.Category>of() : children(top)) {
                sub = child.id == catId ? child : sub;
            }
        }
        if (top == null) {
            throw Call.refuse("分类不存在");
        }
        List<ShopState.Goods> goods = goodsIn(c.state, sub != null ? sub : top);
        int sortType = number(c, "sort_type", 0);
        sort(goods, sortType, sortType == 3);
        int size = number(c, "page_size", PAGE_SIZE);
        ShopState.Account user = caller(c);
        JsonArray data = new JsonArray();
        for (ShopState.Goods g : page(goods, number(c, "page", 1), size)) {
            ShopState.Option o = g.options.get(0);
            ShopState.Promotion p = running(c.state, o, 0);
            JsonObject item = new JsonObject();
            item.addProperty("goods_name", g.name);
            item.addProperty("sell_point", g.sellPoint);
            item.addProperty("attr_name", o.name);
            item.addProperty("pic", g.pic);
            item.addProperty("goods_attr_id", o.id);
            item.addProperty("goods_id", g.id);
            item.addProperty("act_id", p == null ? "0" : p.id);
            item.addProperty("attr_price", o.price);
            item.addProperty("goods_weight", o.weight);
            item.addProperty("type", p == null ? 0 : p.type);
            item.addProperty("g_cart_num", user == null ? 0 : cartCount(user, o.id));
            data.add(item);
        }
        JsonObject info = new JsonObject();
        info.addProperty("temp_type", top.pic);
        info.addProperty("cat_name", top.name);
        JsonArray children = new JsonArray();
        for (ShopState.Category child : children(top)) {
            JsonObject ch = new JsonObject();
            ch.addProperty("cat_id", child.id);
            ch.addProperty("cate_pic", child.pic);
            ch.addProperty("cat_name", child.name);
            children.add(ch);
        }
        JsonObject reply = Call.ok();
        if (user != null) {
            reply.addProperty("cart_goods_num", cartCount(user));
        }
        reply.addProperty("parent_cate_id", top.id);
        if (sub != null) {
            reply.addProperty("cat_id", sub.id);
        }
        reply.add("cate_info", info);
        reply.add("cate_list", children);
        reply.add("data", data);
        reply.add("pic_list", new JsonArray());
        reply.addProperty("page_count", pageCount(goods.size(), size));
        return reply;
    }

    /** data.api.php goods_list: by category, keyword and tags (all of them), sorted, one page. */
    static JsonObject goodsList(Call c) {
        List<ShopState.Goods> goods = new ArrayList<>(c.state.goods);
        int catId = number(c, "cat_id", 0);
        if (catId != 0) {
            ShopState.Category cat = category(c.state, catId, new ShopState.Category[1]);
            goods = cat == null ? new ArrayList<>() : goodsIn(c.state, cat);
        }
        String keyword = c.str("keyword");
        String tags = c.str("tag_id");
        goods.removeIf(g -> keyword != null && !g.name.contains(keyword));
        goods.removeIf(g -> "1".equals(c.str("bh_rec")) && PromotionActs.buyerOf(c.state, g.options.get(0).id) == null);
        for (String tag : tags == null || tags.isEmpty() ? new String[0] : tags.split(",")) {
            goods.removeIf(g -> g.tags == null || !g.tags.contains(tag));
        }
        sort(goods, number(c, "sort_type", 0), number(c, "order_type", 2) == 1);
        int page = number(c, "page", 1);
        JsonArray data = new JsonArray();
        for (ShopState.Goods g : page(goods, page, PAGE_SIZE)) {
            ShopState.Option o = g.options.get(0);
            ShopState.Promotion p = running(c.state, o, 0);
            JsonObject item = brief(g, o);
            item.addProperty("type", p == null ? 0 : p.type);
            item.addProperty("act_id", p == null ? "0" : p.id);
            item.addProperty("attr_point", o.point);
            data.add(item);
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        if (goods.isEmpty()) {
            List<ShopState.Goods> best = new ArrayList<>(c.state.goods);
            sort(best, 2, false);
            JsonArray recommend = new JsonArray();
            for (ShopState.Goods g : page(best, 1, 4)) {
                recommend.add(brief(g, g.options.get(0)));
            }
            reply.add("recommend", recommend);
        }
        if (page == 1) {
            JsonArray groups = new JsonArray();
            for (ShopState.TagGroup tg : c.state.tagGroups) {
                JsonArray items = new JsonArray();
                for (ShopState.Tag t : tg.items) {
                    JsonObject item = new JsonObject();
                    item.addProperty("tag_name", t.name);
                    item.addProperty("id", t.id);
                    items.add(item);
                }
                JsonObject group = new JsonObject();
                group.addProperty("tag_name", tg.name);
                group.add("item", items);
                groups.add(group);
            }
            reply.add("tags", groups);
        }
        reply.addProperty("page_count", pageCount(goods.size(), PAGE_SIZE));
        return reply;
    }

    /** A goods' row in lists and recommendations. */
    static JsonObject brief(ShopState.Goods g, ShopState.Option o) {
        JsonObject item = new JsonObject();
        item.addProperty("goods_name", g.name);
        item.addProperty("attr_price", o.price);
        item.addProperty("pic", g.pic);
        item.addProperty("attr_name", o.name);
        item.addProperty("goods_attr_id", o.id);
        item.addProperty("goods_id", g.id);
        return item;
    }

    /** The fields goods_info and pro_goods_info share; user null when nobody (or another) is logged in. */
    static JsonObject detail(Call c, ShopState.Goods g, ShopState.Option o, ShopState.Account user,
                             String promotionId, JsonObject reply) {
        JsonObject data = new JsonObject();
        data.addProperty("goods_name", g.name);
        data.addProperty("report", PAGES + "goods_report&goods_id=" + g.id);
        data.addProperty("health", PAGES + "goods_health&goods_id=" + g.id);
        data.addProperty("global", PAGES + "goods_global&goods_id=" + g.id);
        data.addProperty("detail", PAGES + "goods_detail&goods_id=" + g.id);
        data.addProperty("goods_id", g.id);
        JsonArray recommend = new JsonArray();
        for (ShopState.Goods other : c.state.goods) {
            if (other != g && recommend.size() < 4) {
                recommend.add(brief(other, other.options.get(0)));
            }
        }
        data.add("recommend", recommend);
        data.addProperty("pic", g.pic);
        JsonArray pics = new JsonArray();
        g.pics.forEach(pics::add);
        data.add("pic_more", pics);
        data.addProperty("sell_point", g.sellPoint);
        data.addProperty("sell_point_info", g.sellPointInfo);
        data.addProperty("goods_attr_id", o.id);
        data.addProperty("attr_price", o.price);
        data.addProperty("attr_point", o.point);
        int good = 0;
        int all = 0;
        for (ShopState.Comment cm : c.state.comments) {
            if (cm.goodsId == g.id) {
                all++;
                good += cm.score >= 4 ? 1 : 0;
            }
        }
        data.addProperty("comment_per", percent(good, all));
        PromotionActs.buyer(c.state, o.id, data);
        reply.add("data", data);
        reply.addProperty("current_time", now());
        if (user != null) {
            reply.addProperty("cart_goods_num", cartCount(user));
            String fav = "false";
            for (ShopState.Favourite f : user.favourites) {
                fav = f.optionId.equals(o.id) && f.promotionId.equals(promotionId) ? f.id : fav;
            }
            reply.addProperty("fav_id", fav);
        }
        return data;
    }

    static String percent(int part, int all) {
        return all == 0 ? "0%" : Math.round(part * 100.0 / all) + "%";
    }

    /** data.api.php goods_info: a goods by one of its options, with all options and, for a type, its promotion. */
    static JsonObject goodsInfo(Call c) {
        ShopState.Option o = c.state.option(c.str("goods_attr_id"));
        if (o == null) {
            throw Call.refuse("商品不存在");
        }
        ShopState.Goods g = c.state.goodsOf(o);
        int type = number(c, "type", 0);
        ShopState.Promotion p = type == 0 ? null : running(c.state, o, type);
        String promotionId = p == null ? "0" : p.id;
        JsonObject reply = Call.ok();
        JsonObject data = detail(c, g, o, caller(c), promotionId, reply);
        data.addProperty("type", g.shop);
        data.addProperty("act_id", promotionId);
        JsonArray options = new JsonArray();
        for (ShopState.Option each : g.options) {
            JsonObject attr = new JsonObject();
            attr.addProperty("attr_name", each.name);
            attr.addProperty("goods_attr_id", each.id);
            attr.addProperty("attr_price", each.price);
            options.add(attr);
        }
        data.add("all_attr", options);
        reply.addProperty("share_url", PAGES + "goods_detail&goods_id=" + g.id);
        return reply;
    }

    /** data.api.php pro_goods_info: an option under its promotion of the type asked, running or to come (8: lt_*). */
    static JsonObject promotionGoodsInfo(Call c) {
        ShopState.Option o = c.state.option(c.str("goods_attr_id"));
        ShopState.Promotion p = o == null ? null : running(c.state, o, number(c, "type", -1));
        p = p == null && o != null ? PromotionActs.coming(c.state, o, number(c, "type", -1)) : p;
        if (p == null) {
            throw Call.refuse("活动已结束");
        }
        JsonObject reply = Call.ok();
        JsonObject data = detail(c, c.state.goodsOf(o), o, caller(c), p.id, reply);
        data.addProperty("start_time", p.start);
        data.addProperty("end_time", p.end);
        PromotionActs.prices(c.state, p, data);
        if (p.type == 8) {
            data.addProperty("lt_id", p.id);
            data.addProperty("lt_price", p.price);
            data.addProperty("lt_num", String.valueOf(p.sold));
        }
        return reply;
    }

    /** data.api.php goods_comment: a goods' reviews, a page at a time, with the share of each rating. */
    static JsonObject comments(Call c) {
        int goodsId = number(c, "product_id", -1);
        List<ShopState.Comment> found = new ArrayList<>();
        int[] rated = new int[3];
        for (ShopState.Comment cm : c.state.comments) {
            if (cm.goodsId == goodsId) {
                found.add(cm);
                rated[cm.score >= 4 ? 0 : cm.score >= 2 ? 1 : 2]++;
            }
        }
        JsonArray list = new JsonArray();
        for (ShopState.Comment cm : page(found, number(c, "page", 1), PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            item.addProperty("nick_name", cm.nickName);
            item.addProperty("score", cm.score);
            item.addProperty("comment", cm.text);
            item.addProperty("comment_time", cm.time);
            JsonArray pics = new JsonArray();
            cm.pics.forEach(pics::add);
            item.add("pic", pics);
            list.add(item);
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("page_count", pageCount(found.size(), PAGE_SIZE));
        JsonObject data = new JsonObject();
        data.addProperty("excellent", percent(rated[0], found.size()));
        data.addProperty("justsoso", percent(rated[1], found.size()));
        data.addProperty("sobad", percent(rated[2], found.size()));
        data.add("list", list);
        data.add("filter", filter);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** How many of an option there are to sell, under a promotion ("0": none). */
    static int stock(Call c, ShopState.Option o, String promotionId) {
        if ("0".equals(promotionId)) {
            return o.stock;
        }
        ShopState.Promotion p = c.state.promotion(promotionId);
        if (p == null || !p.optionId.equals(o.id) || p.start > now() || now() > p.end) {
            throw Call.refuse(p != null && p.start > now() ? "活动尚未开始" : "活动已结束");
        }
        return p.stock;
    }

    /** dataAuth add_cart: buy_num more of an option into the caller's cart, within stock. */
    static JsonObject addCart(Call c) {
        ShopState.Account user = c.user();
        ShopState.Option o = c.state.option(c.str("goods_attr_id"));
        if (o == null) {
            throw Call.refuse("商品不存在");
        }
        int num = number(c, "buy_num", 0);
        if (num < 1) {
            throw Call.refuse("购买数量错误");
        }
        String promotionId = c.str("promotions_id") == null || c.str("promotions_id").isEmpty() ? "0" : c.str("promotions_id");
        ShopState.CartLine line = null;
        for (ShopState.CartLine l : user.cart) {
            line = l.optionId.equals(o.id) && l.promotionId.equals(promotionId) ? l : line;
        }
        if ((line == null ? 0 : line.num) + num > stock(c, o, promotionId)) {
            throw Call.refuse("库存不足");
        }
        if (line == null) {
            line = new ShopState.CartLine();
            line.id = ShopState.newKey();
            line.optionId = o.id;
            line.promotionId = promotionId;
            line.type = number(c, "promotions_type", 0);
            user.cart.add(line);
        }
        line.num += num;
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "已加入购物车");
        reply.addProperty("cart_num", cartCount(user));
        return reply;
    }

    /** dataAuth change_cart_num: a cart line's quantity set to num, 1 up to the stock. */
    static JsonObject changeCartNum(Call c) {
        ShopState.Account user = c.user();
        ShopState.CartLine line = null;
        for (ShopState.CartLine l : user.cart) {
            line = l.id.equals(c.str("cart_id")) ? l : line;
        }
        if (line == null) {
            throw Call.refuse("购物车中没有该商品");
        }
        int num = number(c, "num", 0);
        if (num < 1) {
            throw Call.refuse("购买数量错误");
        }
        if (num > stock(c, c.state.option(line.optionId), line.promotionId)) {
            throw Call.refuse("库存不足");
        }
        line.num = num;
        JsonObject reply = Call.ok();
        reply.addProperty("cart_num", cartCount(user));
        return reply;
    }

    /** dataAuth add_fav: fav_goods "goods_attr_id:promotions_id:type", comma-joined; data the (last) new id. */
    static JsonObject addFavourite(Call c) {
        ShopState.Account user = c.user();
        String id = null;
        for (String each : String.valueOf(c.str("fav_goods")).split(",")) {
            String[] parts = each.split(":");
            if (parts.length != 3 || c.state.option(parts[0]) == null) {
                throw Call.refuse("商品不存在");
            }
            ShopState.Favourite fav = null;
            for (ShopState.Favourite f : user.favourites) {
                fav = f.optionId.equals(parts[0]) && f.promotionId.equals(parts[1]) ? f : fav;
            }
            if (fav == null) {
                fav = new ShopState.Favourite();
                fav.id = ShopState.newKey();
                fav.optionId = parts[0];
                fav.promotionId = parts[1];
                fav.type = Integer.parseInt(parts[2]);
                user.favourites.add(fav);
            }
            id = fav.id;
        }
        JsonObject reply = Call.ok();
        reply.addProperty("data", id);
        return reply;
    }

    /** dataAuth cancel_fav: one favourite by fav_id, or all of them when all is 1. */
    static JsonObject cancelFavourite(Call c) {
        ShopState.Account user = c.user();
        if ("1".equals(c.str("all"))) {
            user.favourites.clear();
        } else if (!user.favourites.removeIf(f -> f.id.equals(c.str("fav_id")))) {
            throw Call.refuse("收藏不存在");
        }
        return Call.ok();
    }

    static String text(String s) {
        return s == null ? "" : s;
    }

    /** webView.api.php goods pages: the detail (pictures, text, recommendations), report, health, origin. */
    static ShopServer.HttpReply page(ShopState state, String act, String goodsId) {
        ShopState.Goods g;
        try {
            g = state.goods(Integer.parseInt(goodsId));
        } catch (NumberFormatException e) {
            g = null;
        }
        if (g == null) {
            return ShopServer.HttpReply.notFound(act);
        }
        StringBuilder body = new StringBuilder();
        switch (act) {
            case "goods_detail":
                for (String pic : g.pics) {
                    body.append("<img src=\"http://images.store.example").append(WebPages.escape(pic)).append("\">");
                }
                body.append("<p>").append(WebPages.escape(text(g.detail))).append("</p><ul>");
                for (ShopState.Goods other : state.goods) {
                    if (other != g) {
                        // myObj.funFromAndroid("kind:id:attribute type"): kind 4 opens a goods detail
                        body.append("<li><a href=\"javascript:myObj.funFromAndroid('4:").append(other.options.get(0).id)
                                .append(":0')\">").append(WebPages.escape(other.name)).append("</a></li>");
                    }
                }
                return ShopServer.HttpReply.html(WebPages.html(g.name, body.append("</ul>").toString()));
            case "goods_report":
                for (ShopState.Option o : g.options) {
                    body.append("<p>").append(WebPages.escape(o.name + "：净重" + o.weight)).append("</p>");
                }
                return ShopServer.HttpReply.html(WebPages.html(g.name + " 安心报告", body.toString()));
            case "goods_health":
                return ShopServer.HttpReply.html(WebPages.html(g.name + " 健康营养",
                        "<p>" + WebPages.escape(text(g.sellPointInfo)) + "</p>"));
            default:
                return ShopServer.HttpReply.html(WebPages.html(g.name + " 全球溯源",
                        "<p>产地：" + WebPages.escape(text(g.origin)) + "</p>"));
        }
    }
}
