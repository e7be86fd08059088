/*
 * Stand-in of the shop's server: the acts of the user's orders (my orders by state, order detail,
 * cancel, delete a finished order, buy again) and of reviews (order_comment, upload_comment_pic).
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class OrderActs {

    /** Rows of one page of my_order. */
    static final int PAGE_SIZE = 10;

    private OrderActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("my_order", OrderActs::myOrders);
        acts.put("order_info", OrderActs::orderInfo);
        acts.put("cancel_order", OrderActs::cancel);
        acts.put("del_complete_order", OrderActs::deleteFinished);
        acts.put("order_comment", OrderActs::comment);
        acts.put("mul_add_cart", OrderActs::buyAgain);
    }

    static ShopState.Goods goodsOf(ShopState state, String optionId) {
        return state.goodsOf(state.option(optionId));
    }

    /** An unpaid order can be paid for this long after it was placed. */
    static final long PAY_SECONDS = 30 * 60;

    static boolean unpaid(ShopState.Order o) {
        return o.orderStatus != 2 && o.payStatus == 0;
    }

    static boolean underWay(ShopState.Order o) {
        return o.orderStatus != 2 && o.payStatus == 1 && o.shippingStatus < 2;
    }

    static boolean finished(ShopState.Order o) {
        return o.orderStatus != 2 && o.shippingStatus == 2;
    }

    /** The user's order with this oid; status 0 when there is none. */
    static ShopState.Order ownOrder(Call c, String oid) {
        ShopState.Order o = c.state.order(c.user().uid, oid);
        if (o == null) {
            throw Call.refuse("订单不存在");
        }
        return o;
    }

    /**
     * type 1 unpaid, 2 paid and under way, 3 cancelled, 5 finished (newest first); type 4 the goods of
     * finished orders not yet reviewed.
     */
    static JsonObject myOrders(Call c) {
        String uid = c.user().uid;
        String type = c.str("type");
        int page = Math.max(1, Integer.parseInt(c.str("page") == null ? "1" : c.str("page")));
        List<JsonObject> rows = new ArrayList<>();
        List<ShopState.Order> newest = new ArrayList<>(c.state.orders);
        newest.sort((a, b) -> Long.compare(b.time, a.time));
        for (ShopState.Order o : newest) {
            if (!o.uid.equals(uid)) {
                continue;
            }
            if ("4".equals(type)) {
                if (finished(o)) {
                    for (ShopState.OrderLine i : o.items) {
                        if (!i.commented) {
                            JsonObject row = new JsonObject();
                            ShopState.Goods g = goodsOf(c.state, i.optionId);
                            row.addProperty("goods_name", g.name);
                            row.addProperty("goods_attr_id", i.optionId);
                            row.addProperty("pic", g.pic);
                            row.addProperty("item_id", c.state.lineId(i));
                            rows.add(row);
                        }
                    }
                }
                continue;
            }
            boolean listed = "1".equals(type) ? unpaid(o) : "2".equals(type) ? underWay(o)
                    : "3".equals(type) ? o.orderStatus == 2 : "5".equals(type) && finished(o);
            if (listed) {
                rows.add(orderRow(c.state, o));
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.add(rows.get(i));
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("page_count", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        filter.addProperty("record_count", rows.size());
        JsonObject reply = Call.ok();
        reply.add("data", data);
        reply.add("filter", filter);
        return reply;
    }

    static JsonObject orderRow(ShopState state, ShopState.Order o) {
        JsonObject row = new JsonObject();
        int count = 0;
        JsonArray items = new JsonArray();
        for (ShopState.OrderLine i : o.items) {
            count += i.num;
            JsonObject item = new JsonObject();
            item.addProperty("pic", goodsOf(state, i.optionId).pic);
            item.addProperty("item_id", state.lineId(i));
            items.add(item);
        }
        row.addProperty("goods_count", count);
        row.addProperty("oid", o.id);
        row.addProperty("order_no", o.no);
        row.addProperty("total_price", o.totalPrice);
        row.addProperty("order_type", o.type);
        row.addProperty("order_status", o.orderStatus);
        row.addProperty("rest_second", unpaid(o) ? Math.max(0, o.time + PAY_SECONDS - System.currentTimeMillis() / 1000) : 0);
        row.addProperty("gb_status", 1);
        row.add("item", items);
        return row;
    }

    static JsonObject orderInfo(Call c) {
        ShopState.Order o = ownOrder(c, c.str("oid"));
        JsonObject d = new JsonObject();
        boolean paid = o.orderStatus != 2 && o.payStatus == 1;
        d.addProperty("share_type", paid ? 1 : 0);
        d.addProperty("share_link", "http://api.m.sample.example/webView.api.php?act=share_and_polite&uid=" + o.uid + "&mobile_type=2");
        d.addProperty("order_no", o.no);
        d.addProperty("order_type", o.type);
        d.addProperty("order_status", o.orderStatus);
        d.addProperty("total_point", o.point);
        d.addProperty("total_price", String.format("%.2f", o.totalPrice));
        d.addProperty("order_time", WebPages.date(o.time));
        d.addProperty("deliver_type", o.deliverType);
        if (o.deliverType == 0) {
            for (ShopState.Store s : c.state.stores) {
                if (s.id.equals(o.storeId)) {
                    JsonObject store = new JsonObject();
                    store.addProperty("area", String.join("", place(c.state, s.areaId)));
                    store.addProperty("address", s.address);
                    store.addProperty("storehouse_name", s.name);
                    store.addProperty("contact_phone", s.phone);
                    d.add("storehouse_info", store);
                }
            }
        } else {
            for (ShopState.Address a : c.user().addresses) {
                if (a.id.equals(o.addressId)) {
                    String[] place = place(c.state, a.areaId);
                    d.addProperty("s_province", place[0]);
                    d.addProperty("s_city", place[1]);
                    d.addProperty("s_area", place[2]);
                    d.addProperty("s_address", a.address);
                    d.addProperty("s_name", a.name);
                    d.addProperty("s_tel", a.tel);
                }
            }
        }
        d.addProperty("deliver_time", o.deliverTime);
        d.addProperty("original_totle_price", String.format("%.2f", o.goodsPrice));
        d.addProperty("pay_status", o.payStatus);
        d.addProperty("shipping_status", o.shippingStatus);
        if (!o.payType.isEmpty()) {
            d.addProperty("pay_type", o.payType);
        }
        StringBuilder ids = new StringBuilder();
        JsonArray items = new JsonArray();
        for (ShopState.OrderLine i : o.items) {
            ids.append(ids.length() == 0 ? "" : ",").append(c.state.lineId(i));
            ShopState.Goods g = goodsOf(c.state, i.optionId);
            JsonObject item = new JsonObject();
            item.addProperty("goods_name", g.name);
            item.addProperty("promotion_type", i.type);
            item.addProperty("goods_attr_id", i.optionId);
            item.addProperty("num", i.num);
            item.addProperty("pic", g.pic);
            item.addProperty("price", i.price);
            item.addProperty("point", i.point);
            items.add(item);
        }
        d.addProperty("item_ids", ids.toString());
        d.addProperty("deliver_fee", o.deliverFee);
        d.addProperty("cards_fee", o.cardsFee);
        d.addProperty("money_fee", o.moneyFee);
        d.addProperty("coupon_fee", o.couponFee);
        d.addProperty("rg_price", o.rgPrice);
        d.add("item", items);
        d.addProperty("whether", paid ? 1 : 0);
        JsonObject reply = Call.ok();
        reply.add("data", d);
        return reply;
    }

    /** The province, city and district names of an area id. */
    static String[] place(ShopState state, String areaId) {
        for (ShopState.Region r : state.regions) {
            for (ShopState.City city : r.cities) {
                for (ShopState.Area a : city.areas) {
                    if (a.id.equals(areaId)) {
                        return new String[] {r.name, city.name, a.name};
                    }
                }
            }
        }
        return new String[] {"", "", ""};
    }

    /** An unpaid order is dropped; a paid one not yet shipped is dropped and its refund asked. */
    static JsonObject cancel(Call c) {
        ShopState.Order o = ownOrder(c, c.str("oid"));
        if (o.orderStatus == 2) {
            throw Call.refuse("订单已取消");
        }
        if (o.shippingStatus > 0) {
            throw Call.refuse("订单已发货，不能取消");
        }
        o.orderStatus = 2;
        if (o.payStatus == 1) {
            o.payStatus = 2;
        }
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "订单已取消");
        return reply;
    }

    /** ids: the order lines (item ids) of finished orders; each such order leaves the list. */
    static JsonObject deleteFinished(Call c) {
        String uid = c.user().uid;
        List<String> ids = Arrays.asList(String.valueOf(c.str("ids")).split(","));
        List<ShopState.Order> gone = new ArrayList<>();
        for (ShopState.Order o : c.state.orders) {
            for (ShopState.OrderLine i : o.items) {
                if (o.uid.equals(uid) && ids.contains(c.state.lineId(i))) {
                    if (!finished(o)) {
                        throw Call.refuse("只能删除已完成的订单");
                    }
                    gone.add(o);
                }
            }
        }
        if (gone.isEmpty()) {
            throw Call.refuse("订单不存在");
        }
        c.state.orders.removeAll(gone);
        return Call.ok();
    }

    /** Reviews one line of a received order: stars 1-5, text, pictures uploaded before. */
    static JsonObject comment(Call c) {
        ShopState.Account user = c.user();
        ShopState.OrderLine line = null;
        for (ShopState.Order o : c.state.orders) {
            for (ShopState.OrderLine i : o.items) {
                if (o.uid.equals(user.uid) && c.state.lineId(i).equals(c.str("item_id")) && finished(o)) {
                    line = i;
                }
            }
        }
        if (line == null || !line.optionId.equals(c.str("gid"))) {
            throw Call.refuse("没有可评价的商品");
        }
        if (line.commented) {
            throw Call.refuse("该商品已评价");
        }
        String text = c.str("text") == null ? "" : c.str("text").trim();
        int score = c.str("score") == null ? 0 : Integer.parseInt(c.str("score"));
        if (text.isEmpty() || score < 1 || score > 5) {
            throw Call.refuse("请填写评分和评价内容");
        }
        ShopState.Comment comment = new ShopState.Comment();
        comment.goodsId = goodsOf(c.state, line.optionId).id;
        comment.uid = user.uid;
        comment.nickName = user.nickName;
        comment.score = score;
        comment.text = text;
        for (String pic : String.valueOf(c.str("pic")).split(",")) {
            if (c.state.uploads.containsKey(pic)) {
                comment.pics.add(pic);
            }
        }
        comment.time = WebPages.date(System.currentTimeMillis() / 1000).substring(0, 16);
        c.state.comments.add(comment);
        line.commented = true;
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "评价成功");
        return reply;
    }

    /** item_ids: lines of the user's orders; each line's goods go into the cart again, as many as then. */
    static JsonObject buyAgain(Call c) {
        ShopState.Account user = c.user();
        List<String> ids = Arrays.asList(String.valueOf(c.str("item_ids")).split(","));
        List<ShopState.OrderLine> lines = new ArrayList<>();
        for (ShopState.Order o : c.state.orders) {
            for (ShopState.OrderLine i : o.items) {
                if (o.uid.equals(user.uid) && ids.contains(c.state.lineId(i))) {
                    lines.add(i);
                }
            }
        }
        if (lines.isEmpty()) {
            throw Call.refuse("订单商品不存在");
        }
        for (ShopState.OrderLine i : lines) {
            ShopState.Option o = c.state.option(i.optionId);
            if (GoodsActs.cartCount(user, o.id) + i.num > o.stock) {
                throw Call.refuse(goodsOf(c.state, o.id).name + "库存不足");
            }
        }
        for (ShopState.OrderLine i : lines) {
            ShopState.CartLine line = null;
            for (ShopState.CartLine l : user.cart) {
                line = l.optionId.equals(i.optionId) && l.promotionId.equals("0") ? l : line;
            }
            if (line == null) {
                line = new ShopState.CartLine();
                line.id = ShopState.newKey();
                line.optionId = i.optionId;
                line.promotionId = "0";
                user.cart.add(line);
            }
            line.num += i.num;
        }
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "已加入购物车");
        reply.addProperty("cart_num", GoodsActs.cartCount(user));
        return reply;
    }

    /** upload_comment_pic (multipart, data.api.php): keeps the picture and answers its path. */
    static JsonObject uploadCommentPicture(ShopState state, Map<String, String> fields, byte[] file) {
        if (state.account(String.valueOf(fields.get("uid"))) == null) {
            throw Call.refuse("请先登录");
        }
        if (file == null || file.length == 0) {
            throw Call.refuse("图片上传失败");
        }
        String path = "/upload/comment/" + ShopState.newKey() + ".png";
        state.uploads.put(path, file);
        JsonObject reply = Call.ok();
        reply.addProperty("url", path);
        return reply;
    }
}
