/*
 * Stand-in of the shop's server: the promotion acts (flash sale, group buying and pre-sale lists and
 * the promotion fields of their details), free trials (list, state, my trials, trial reports), buyers'
 * pages, bargains and shake. Times are the server's clock (GoodsActs.now()).
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PromotionActs {

    static final int PAGE_SIZE = 10;

    private PromotionActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("pro_goods_list", PromotionActs::promotionList);
        acts.put("try_eat_list", PromotionActs::tryEatList);
        acts.put("try_eat_info", PromotionActs::tryEatInfo);
        acts.put("my_try_eat", PromotionActs::myTryEats);
        acts.put("try_eat_comment", PromotionActs::tryEatComment);
        acts.put("buy_hander_info", PromotionActs::buyerInfo);
        acts.put("my_rp", PromotionActs::myBargains);
        acts.put("rp_share", PromotionActs::shareBargain);
        acts.put("shake_goods", PromotionActs::shake);
    }

    /**
     * data.api.php pro_goods_list: the promotions of a type (1 flash sale, 2 group buying, 3 pre-sale)
     * not yet over, soonest end first, a page at a time; time_type 3 keeps only those running now.
     */
    static JsonObject promotionList(Call c) {
        int type = GoodsActs.number(c, "type", 0);
        boolean runningOnly = GoodsActs.number(c, "time_type", 2) == 3;
        long now = GoodsActs.now();
        List<ShopState.Promotion> found = new ArrayList<>();
        for (ShopState.Promotion p : c.state.promotions) {
            if (p.type == type && p.end >= now && (!runningOnly || p.start <= now)) {
                found.add(p);
            }
        }
        found.sort((a, b) -> Long.compare(a.end, b.end));
        JsonArray list = new JsonArray();
        for (ShopState.Promotion p : GoodsActs.page(found, GoodsActs.number(c, "page", 1), PAGE_SIZE)) {
            ShopState.Option o = c.state.option(p.optionId);
            ShopState.Goods g = c.state.goodsOf(o);
            JsonObject item = GoodsActs.brief(g, o);
            item.addProperty("market_price", o.marketPrice);
            item.addProperty("start_time", p.start);
            item.addProperty("end_time", p.end);
            item.addProperty("promotions_id", p.id);
            item.addProperty("type", p.type);
            prices(c.state, p, item);
            if (p.type == 2) {
                // the list's price is the group's; its detail keeps attr_price for the option's own
                item.addProperty("attr_price", p.price);
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("current_time", now);
        data.addProperty("page_count", GoodsActs.pageCount(found.size(), PAGE_SIZE));
        JsonObject reply = Call.ok();
        reply.add("data", data);
        for (ShopState.PromotionBanner b : c.state.promotionBanners) {
            if (b.type == type) {
                reply.addProperty("pro_banner_pic", b.pic);
                reply.addProperty("pro_banner_link", b.link);
            }
        }
        return reply;
    }

    /** The promotion of a type on an option that is still to come (the soonest), or null. */
    static ShopState.Promotion coming(ShopState state, ShopState.Option o, int type) {
        ShopState.Promotion next = null;
        for (ShopState.Promotion p : state.promotions) {
            if (p.optionId.equals(o.id) && p.type == type && p.start > GoodsActs.now() && (next == null || p.start < next.start)) {
                next = p;
            }
        }
        return next;
    }

    /** The price fields of a promotion as its list and detail read them. */
    static void prices(ShopState state, ShopState.Promotion p, JsonObject item) {
        switch (p.type) {
            case 1:
                item.addProperty("seckill_id", p.id);
                item.addProperty("seckill_price", p.price);
                break;
            case 2:
                item.addProperty("gb_id", p.id);
                item.addProperty("gb_low_price", p.price);
                item.addProperty("gb_num", String.valueOf(p.sold));
                JsonObject size = new JsonObject();
                size.addProperty("attr_name", p.groupSize);
                JsonArray sizes = new JsonArray();
                sizes.add(size);
                JsonObject group = new JsonObject();
                group.add("gb_param", sizes);
                item.add("group_buy", group);
                break;
            case 3:
                item.addProperty("as_id", p.id);
                item.addProperty("as_price", p.price);
                for (ShopState.PromotionBanner b : state.promotionBanners) {
                    if (b.type == 3) {
                        item.addProperty("act_info_url", b.link);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** The buyer who recommends an option, or null. */
    static ShopState.Buyer buyerOf(ShopState state, String optionId) {
        for (ShopState.Buyer b : state.buyers) {
            if (b.options.contains(optionId)) {
                return b;
            }
        }
        return null;
    }

    /** A goods detail's buyer fields, when a buyer recommends the option. */
    static void buyer(ShopState state, String optionId, JsonObject data) {
        ShopState.Buyer b = buyerOf(state, optionId);
        if (b != null) {
            data.addProperty("buyer_name", b.realname);
            data.addProperty("author_id", b.id);
            data.addProperty("buyer_logo", b.logo);
        }
    }

    static ShopState.TryEat tryEat(Call c) {
        for (ShopState.TryEat t : c.state.tryEats) {
            if (t.id.equals(c.str("te_id"))) {
                return t;
            }
        }
        throw Call.refuse("试吃活动不存在");
    }

    static ShopState.TryEatApply application(ShopState state, String uid, String teId) {
        for (ShopState.TryEatApply a : state.tryEatApplies) {
            if (a.uid.equals(uid) && a.teId.equals(teId)) {
                return a;
            }
        }
        return null;
    }

    /**
     * A user applies for a trial (checkout with order_type 5 and try_eat_id): once only. The
     * application waits for approval (2); its item_id names it in the trial report.
     */
    static ShopState.TryEatApply apply(ShopState state, ShopState.Account user, String teId) {
        if (application(state, user.uid, teId) != null) {
            throw Call.refuse("您已报名该试吃活动");
        }
        ShopState.TryEatApply a = new ShopState.TryEatApply();
        a.teId = teId;
        a.uid = user.uid;
        a.itemId = ShopState.newKey();
        a.state = 2;
        state.tryEatApplies.add(a);
        return a;
    }

    /**
     * check_order and create_order for a trial (order_type 5, try_eat_id): one of its option, free,
     * sent as any order is; refused once the user has applied.
     */
    static CartActs.Quote tryEatQuote(Call c, CartActs.Quote q) {
        ShopState.TryEat t = null;
        for (ShopState.TryEat each : c.state.tryEats) {
            t = each.id.equals(c.str("try_eat_id")) ? each : t;
        }
        if (t == null) {
            throw Call.refuse("试吃活动不存在");
        }
        if (application(c.state, q.user.uid, t.id) != null) {
            throw Call.refuse("您已报名该试吃活动");
        }
        onePiece(q, "te" + t.id, t.optionId);
        return q;
    }

    /** Puts one piece of the option in the quote, as the line lineId (outside the cart); answers the order's line. */
    static ShopState.OrderLine onePiece(CartActs.Quote q, String lineId, String optionId) {
        ShopState.CartLine line = new ShopState.CartLine();
        line.id = lineId;
        line.optionId = optionId;
        line.promotionId = "0";
        line.num = 1;
        ShopState.OrderLine ol = new ShopState.OrderLine();
        ol.optionId = optionId;
        ol.promotionId = "0";
        ol.num = 1;
        q.order.items.add(ol);
        q.lines.add(line);
        q.nums.add(1);
        return ol;
    }

    static JsonObject tryEatRow(ShopState.TryEat t) {
        JsonObject item = new JsonObject();
        item.addProperty("act_time", t.actTime);
        item.addProperty("name", t.name);
        item.addProperty("pic", t.pic);
        item.addProperty("sell_point", t.sellPoint);
        item.addProperty("te_id", t.id);
        return item;
    }

    /** data.api.php try_eat_list: the free-trial events. */
    static JsonObject tryEatList(Call c) {
        JsonArray data = new JsonArray();
        for (ShopState.TryEat t : c.state.tryEats) {
            data.add(tryEatRow(t));
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * data.api.php try_eat_info: an event and where the user stands in it, as the status: 1 may apply
     * (also when nobody is logged in), else the application's state (2 waiting, 3 approved, 4 received).
     */
    static JsonObject tryEatInfo(Call c) {
        ShopState.TryEat t = tryEat(c);
        ShopState.Account user = GoodsActs.caller(c);
        ShopState.TryEatApply a = user == null ? null : application(c.state, user.uid, t.id);
        ShopState.Option o = c.state.option(t.optionId);
        ShopState.Goods g = c.state.goodsOf(o);
        JsonObject data = new JsonObject();
        data.addProperty("act_info_url", GoodsActs.PAGES + "goods_detail&goods_id=" + g.id);
        data.addProperty("already_comment", a != null && a.commented ? 1 : 0);
        data.addProperty("goods_attr_id", o.id);
        data.addProperty("goods_pic", g.pic);
        data.addProperty("goods_name", g.name);
        data.addProperty("item_id", a == null ? "" : a.itemId);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", a == null ? 1 : a.state);
        reply.add("data", data);
        return reply;
    }

    /** dataAuth my_try_eat: the events the user applied for, each with the application's state (5 reported). */
    static JsonObject myTryEats(Call c) {
        ShopState.Account user = c.user();
        JsonArray data = new JsonArray();
        for (ShopState.TryEat t : c.state.tryEats) {
            ShopState.TryEatApply a = application(c.state, user.uid, t.id);
            if (a != null) {
                JsonObject item = tryEatRow(t);
                item.addProperty("status", a.commented ? 5 : a.state);
                data.add(item);
            }
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * userAuth try_eat_comment: the trial report of a received trial (item_id), once: stars 1-5, text
     * and the pictures uploaded before (pic, comma-joined). It becomes a review of the goods.
     */
    static JsonObject tryEatComment(Call c) {
        ShopState.Account user = c.user();
        ShopState.TryEatApply a = null;
        for (ShopState.TryEatApply each : c.state.tryEatApplies) {
            a = each.uid.equals(user.uid) && each.itemId.equals(c.str("item_id")) ? each : a;
        }
        if (a == null || a.state != 4) {
            throw Call.refuse("收到试吃商品后才能评价");
        }
        if (a.commented) {
            throw Call.refuse("您已评价过该试吃");
        }
        int score = GoodsActs.number(c, "score", 0);
        String text = c.str("text") == null ? "" : c.str("text").trim();
        if (score < 1 || score > 5 || text.isEmpty()) {
            throw Call.refuse("请填写评分和评价内容");
        }
        List<String> pics = new ArrayList<>();
        for (String pic : String.valueOf(c.str("pic")).split(",")) {
            if (c.state.uploads.containsKey(pic)) {
                pics.add(pic);
            } else if (!pic.isEmpty() && !pic.equals("null")) {
                throw Call.refuse("图片不存在，请重新上传");
            }
        }
        ShopState.TryEat t = null;
        for (ShopState.TryEat each : c.state.tryEats) {
            t = each.id.equals(a.teId) ? each : t;
        }
        ShopState.Comment comment = new ShopState.Comment();
        comment.goodsId = c.state.goodsOf(c.state.option(t.optionId)).id;
        comment.uid = user.uid;
        comment.nickName = user.nickName;
        comment.score = score;
        comment.text = text;
        comment.pics = pics;
        comment.time = WebPages.date(GoodsActs.now()).substring(0, 16);
        c.state.comments.add(comment);
        a.commented = true;
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "评价成功");
        return reply;
    }

    /** data.api.php buy_hander_info: a buyer's page, with the goods they recommend and their articles. */
    static JsonObject buyerInfo(Call c) {
        ShopState.Buyer b = null;
        for (ShopState.Buyer each : c.state.buyers) {
            b = each.id.equals(c.str("buy_hander_id")) ? each : b;
        }
        if (b == null) {
            throw Call.refuse("买手不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("realname", b.realname);
        data.addProperty("intro", b.intro);
        JsonArray goods = new JsonArray();
        for (String optionId : b.options) {
            ShopState.Option o = c.state.option(optionId);
            goods.add(GoodsActs.brief(c.state.goodsOf(o), o));
        }
        JsonArray articles = new JsonArray();
        for (ShopState.Article a : c.state.articles) {
            if (b.id.equals(a.buyerId)) {
                JsonObject article = new JsonObject();
                article.addProperty("title", a.title);
                article.addProperty("article_id", a.id);
                articles.add(article);
            }
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        reply.add("goods", goods);
        reply.add("articles", articles);
        return reply;
    }

    static ShopState.BargainGoods bargainGoods(ShopState state, String optionId) {
        for (ShopState.BargainGoods bg : state.bargainGoods) {
            if (bg.optionId.equals(optionId)) {
                return bg;
            }
        }
        return null;
    }

    /** A bargain's price: its option's, less the cuts made. */
    static double bargainPrice(ShopState state, ShopState.Bargain b) {
        return Math.round((state.option(b.optionId).price - b.cuts * bargainGoods(state, b.optionId).rpPrice) * 100) / 100.0;
    }

    /**
     * check_order and create_order for a bargain (order_type 4, rp_id): one of its option at the
     * bargain's price, sent as any order is; refused once the bargain is bought. Answers its total.
     */
    static BigDecimal bargainQuote(Call c, CartActs.Quote q) {
        for (ShopState.Bargain b : c.state.bargains) {
            q.bargain = b.uid.equals(q.user.uid) && String.valueOf(b.id).equals(c.str("rp_id")) ? b : q.bargain;
        }
        if (q.bargain == null) {
            throw Call.refuse("砍价不存在");
        }
        if (q.bargain.status != 0) {
            throw Call.refuse("该砍价商品已购买");
        }
        ShopState.Option o = c.state.option(q.bargain.optionId);
        ShopState.OrderLine ol = onePiece(q, "rp" + q.bargain.id, o.id);
        ol.price = bargainPrice(c.state, q.bargain);
        ol.point = o.point;
        q.order.point = o.point;
        return BigDecimal.valueOf(ol.price);
    }

    /** dataAuth my_rp: the user's bargains, each at its price less the cuts friends made. */
    static JsonObject myBargains(Call c) {
        ShopState.Account user = c.user();
        JsonArray data = new JsonArray();
        for (ShopState.Bargain b : c.state.bargains) {
            if (b.uid.equals(user.uid)) {
                ShopState.Option o = c.state.option(b.optionId);
                JsonObject item = GoodsActs.brief(c.state.goodsOf(o), o);
                item.addProperty("current_price", bargainPrice(c.state, b));
                item.addProperty("rp_nums", b.cuts);
                item.addProperty("id", b.id);
                item.addProperty("status", b.status);
                data.add(item);
            }
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * dataAuth rp_share: the user's bargain on an option (started on the first share), what each cut
     * takes off, how many cuts it allows, and the page to share.
     */
    static JsonObject shareBargain(Call c) {
        ShopState.Account user = c.user();
        ShopState.BargainGoods bg = bargainGoods(c.state, c.str("goods_attr_id"));
        if (bg == null) {
            throw Call.refuse("该商品不参加砍价活动");
        }
        ShopState.Bargain bargain = null;
        int last = 0;
        for (ShopState.Bargain b : c.state.bargains) {
            bargain = b.uid.equals(user.uid) && b.optionId.equals(bg.optionId) && b.status == 0 ? b : bargain;
            last = Math.max(last, b.id);
        }
        if (bargain == null) {
            bargain = new ShopState.Bargain();
            bargain.id = last + 1;
            bargain.uid = user.uid;
            bargain.optionId = bg.optionId;
            c.state.bargains.add(bargain);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("rp_num", bg.rpNum);
        reply.addProperty("rp_price", bg.rpPrice);
        reply.addProperty("url", GoodsActs.PAGES + "goods_detail&goods_id=" + c.state.goodsOf(c.state.option(bg.optionId)).id
                + "&rp_id=" + bargain.id);
        return reply;
    }

    /** data.api.php shake_goods: each shake lands on the next goods option in stock, round the catalogue. */
    static JsonObject shake(Call c) {
        List<ShopState.Option> inStock = new ArrayList<>();
        for (ShopState.Goods g : c.state.goods) {
            for (ShopState.Option o : g.options) {
                if (o.stock > 0) {
                    inStock.add(o);
                }
            }
        }
        if (inStock.isEmpty()) {
            throw Call.refuse("没有摇到商品，再试一次吧");
        }
        ShopState.Option o = inStock.get(c.state.shakes++ % inStock.size());
        JsonObject reply = Call.ok();
        reply.add("data", GoodsActs.brief(c.state.goodsOf(o), o));
        return reply;
    }
}
