/*
 * Stand-in of the shop's server: the cart, checkout and payment acts (cart_list, remove_cart,
 * get_order_discount, dealer_list, check_order, create_order, goto_pay_order, and the order's
 * Alipay and WeChat Pay requests, which carry no act and are told apart by the URL's act), and the
 * notice Alipay sends to the order's notify_url once the payer has paid.
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class CartActs {

    /** Where the Alipay stand-in tells the shop that an order is paid. */
    static final String ALIPAY_NOTIFY = "/alipay_order_notify.php";
    /** Delivery costs this much below FREE_DELIVERY; pick-up at a store is free. */
    static final double DELIVER_FEE = 10.0;
    static final double FREE_DELIVERY = 99.0;
    /** An order is delivered, or ready at the store, the day after it is made; delivered in these hours. */
    static final String DELIVER_HOURS = " 09:00-12:00";

    private CartActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("cart_list", CartActs::cartList);
        acts.put("remove_cart", CartActs::removeCart);
        acts.put("get_order_discount", CartActs::orderDiscount);
        acts.put("dealer_list", CartActs::dealerList);
        acts.put("check_order", CartActs::checkOrder);
        acts.put("create_order", CartActs::createOrder);
        acts.put("goto_pay_order", CartActs::gotoPayOrder);
        acts.put("order_alipay", c -> pay(c, false));
        acts.put("order_wxpay", c -> pay(c, true));
        acts.put("submit_invoice", CartActs::submitInvoice);
    }

    static double money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static double times(double price, int num) {
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(num)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String today(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** The price a cart line sells at: its promotion's while that runs, else the option's. */
    static double price(Call c, ShopState.Option o, String promotionId) {
        GoodsActs.stock(c, o, promotionId);
        return "0".equals(promotionId) ? o.price : c.state.promotion(promotionId).price;
    }

    /** A cart line as cart_list and check_order show it. */
    static JsonObject item(Call c, ShopState.CartLine l, int num) {
        ShopState.Option o = c.state.option(l.optionId);
        ShopState.Goods g = c.state.goodsOf(o);
        JsonObject item = new JsonObject();
        item.addProperty("goods_name", g.name);
        item.addProperty("attr_name", o.name);
        item.addProperty("type", l.type);
        item.addProperty("num", num);
        item.addProperty("pic", g.pic);
        item.addProperty("pay_price", price(c, o, l.promotionId));
        item.addProperty("cart_id", l.id);
        item.addProperty("goods_id", g.id);
        item.addProperty("goods_attr_id", o.id);
        item.addProperty("promotions_id", l.promotionId);
        item.addProperty("pay_point", o.point);
        item.addProperty("stock", GoodsActs.stock(c, o, l.promotionId));
        return item;
    }

    /** dataAuth cart_list: the caller's cart; an empty cart answers status 0 with options in stock to recommend. */
    static JsonObject cartList(Call c) {
        ShopState.Account user = c.user();
        JsonArray goods = new JsonArray();
        for (ShopState.CartLine l : user.cart) {
            goods.add(item(c, l, l.num));
        }
        if (goods.size() == 0) {
            JsonArray recommend = new JsonArray();
            for (ShopState.Goods g : c.state.goods) {
                for (ShopState.Option o : g.options) {
                    if (o.stock > 0 && recommend.size() < 4) {
                        JsonObject r = new JsonObject();
                        r.addProperty("goods_name", g.name);
                        r.addProperty("attr_price", o.price);
                        r.addProperty("pic", g.pic);
                        r.addProperty("attr_name", o.name);
                        r.addProperty("goods_attr_id", o.id);
                        recommend.add(r);
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 0);
            reply.addProperty("msg", "购物车是空的");
            reply.add("recommend", recommend);
            return reply;
        }
        JsonObject data = new JsonObject();
        data.add("rg_pro_goods_list", new JsonArray());
        data.add("goods_list", goods);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** dataAuth remove_cart: the caller's cart lines named in cart_id (comma-joined). */
    static JsonObject removeCart(Call c) {
        ShopState.Account user = c.user();
        List<String> ids = List.of(String.valueOf(c.str("cart_id")).split(","));
        if (!user.cart.removeIf(l -> ids.contains(l.id))) {
            throw Call.refuse("购物车中没有该商品");
        }
        JsonObject reply = Call.ok();
        reply.addProperty("cart_num", GoodsActs.cartCount(user));
        return reply;
    }

    /**
     * dataAuth get_order_discount: what topping up does to a price. The smallest offer that covers
     * the price (top up amount, get give more) makes it worth price * amount / (amount + give); a
     * price above every offer is only worth itself (type 1).
     */
    static JsonObject orderDiscount(Call c) {
        c.user();
        double price;
        try {
            price = Double.parseDouble(c.str("price"));
        } catch (RuntimeException e) {
            throw Call.refuse("价格错误");
        }
        JsonObject reply = Call.ok();
        for (ShopState.RechargeOffer offer : c.state.rechargeOffers) {
            if (offer.amount >= price) {
                reply.addProperty("type", 2);
                reply.addProperty("recharge_amount", String.valueOf(offer.amount));
                reply.addProperty("give_amount", String.valueOf(offer.give));
                reply.addProperty("as_price", String.valueOf(money(price * offer.amount / (offer.amount + offer.give))));
                return reply;
            }
        }
        reply.addProperty("type", 1);
        reply.addProperty("as_price", String.valueOf(money(price)));
        return reply;
    }

    /** data dealer_list: the stores of a city (name or id), of one area when area is given; nearest first with a position. */
    static JsonObject dealerList(Call c) {
        String city = String.valueOf(c.str("city"));
        String area = c.str("area");
        String lat = c.str("address_lat");
        String lon = c.str("address_lon");
        List<ShopState.Store> stores = new ArrayList<>();
        for (ShopState.Store s : c.state.stores) {
            AddressActs.Place p = AddressActs.place(c.state, s.areaId);
            if ((city.equals(p.city.name) || city.equals(p.city.id)) && (area == null || area.isEmpty() || area.equals(s.areaId))) {
                stores.add(s);
            }
        }
        if (stores.isEmpty()) {
            throw Call.refuse("该地区暂无门店");
        }
        boolean located = lat != null && lon != null && !lat.equals("null") && !lon.equals("null");
        if (located) {
            stores.sort((a, b) -> Double.compare(km(a, lat, lon), km(b, lat, lon)));
        }
        JsonArray data = new JsonArray();
        for (ShopState.Store s : stores) {
            JsonObject row = new JsonObject();
            row.addProperty("storehouse_name", s.name);
            row.addProperty("storehouse_id", s.id);
            row.addProperty("area", AddressActs.place(c.state, s.areaId).text());
            row.addProperty("address", s.address);
            row.addProperty("contact_person", s.contact);
            row.addProperty("contact_phone", s.phone);
            row.addProperty("distance", located ? String.format("%.1fkm", km(s, lat, lon)) : "");
            data.add(row);
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    static double km(ShopState.Store s, String lat, String lon) {
        double la1 = Math.toRadians(s.lat);
        double la2 = Math.toRadians(Double.parseDouble(lat));
        double dLo = Math.toRadians(Double.parseDouble(lon) - s.lon);
        double cos = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLo);
        return 6371 * Math.acos(Math.min(1, cos));
    }

    /** An order worked out from a check_order or create_order request, before anything changes. */
    static final class Quote {
        ShopState.Account user;
        List<ShopState.CartLine> lines = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();
        ShopState.Order order = new ShopState.Order();
        ShopState.Voucher coupon;
        ShopState.Voucher money;
        ShopState.Card card;
        /** The bargain an order_type 4 buys. */
        ShopState.Bargain bargain;
    }

    /** The cart lines that cart_ids names, at their cart prices, put in the quote; answers their total. */
    static BigDecimal cartQuote(Call c, Quote q) {
        ShopState.Order o = q.order;
        String cartIds = c.str("cart_ids");
        if (cartIds == null || cartIds.isEmpty()) {
            throw Call.refuse("请选择商品");
        }
        BigDecimal goods = BigDecimal.ZERO;
        for (String each : cartIds.split(",")) {
            String[] parts = each.split(":");
            ShopState.CartLine line = null;
            for (ShopState.CartLine l : q.user.cart) {
                line = l.id.equals(parts[0]) ? l : line;
            }
            if (line == null) {
                throw Call.refuse("购物车中没有该商品");
            }
            int num;
            try {
                num = Integer.parseInt(parts[1]);
            } catch (RuntimeException e) {
                num = 0;
            }
            if (num < 1) {
                throw Call.refuse("购买数量错误");
            }
            ShopState.Option opt = c.state.option(line.optionId);
            ShopState.OrderLine ol = new ShopState.OrderLine();
            ol.optionId = opt.id;
            ol.promotionId = line.promotionId;
            ol.type = line.type;
            ol.num = num;
            ol.price = price(c, opt, line.promotionId);
            ol.point = opt.point;
            o.items.add(ol);
            q.lines.add(line);
            q.nums.add(num);
            goods = goods.add(BigDecimal.valueOf(ol.price).multiply(BigDecimal.valueOf(num)));
            o.point += opt.point * num;
        }
        return goods;
    }

    /**
     * Prices cart_ids ("cart_id:num:goods_attr_id:goods_id", comma-joined), or a bargain (order_type
     * 4, rp_id), for the delivery type: goods at their cart or bargain prices, delivery DELIVER_FEE
     * below FREE_DELIVERY (pick-up free), then the coupon and red packet (by id, each needing
     * limit_price of goods) and the gift card (by number) taken off; never below 0.
     */
    static Quote quote(Call c) {
        Quote q = new Quote();
        q.user = c.user();
        int type = GoodsActs.number(c, "order_type", 1);
        if (type < 1 || type > 5) {
            throw Call.refuse("不支持的订单类型");
        }
        ShopState.Order o = q.order;
        o.uid = q.user.uid;
        o.type = type;
        o.deliverType = GoodsActs.number(c, "deliver_type", 1) == 0 ? 0 : 1;
        if (type == 5) {
            return PromotionActs.tryEatQuote(c, q);
        }
        BigDecimal goods = type == 4 ? PromotionActs.bargainQuote(c, q) : cartQuote(c, q);
        o.goodsPrice = goods.setScale(2, RoundingMode.HALF_UP).doubleValue();
        o.deliverFee = o.deliverType == 1 && o.goodsPrice < FREE_DELIVERY ? DELIVER_FEE : 0;
        BigDecimal left = goods.add(BigDecimal.valueOf(o.deliverFee)).subtract(BigDecimal.valueOf(o.rgPrice));
        q.coupon = voucher(c, c.state.coupons, q.user, c.str("coupons"), o.goodsPrice, "优惠券");
        if (q.coupon != null) {
            o.couponId = q.coupon.id;
            o.couponFee = q.coupon.price;
            left = left.subtract(BigDecimal.valueOf(q.coupon.price));
        }
        q.money = voucher(c, c.state.money, q.user, c.str("money"), o.goodsPrice, "红包");
        if (q.money != null) {
            o.moneyId = q.money.id;
            o.moneyFee = q.money.price;
            left = left.subtract(BigDecimal.valueOf(q.money.price));
        }
        left = left.max(BigDecimal.ZERO);
        String cardNo = c.str("cards");
        if (cardNo != null && !cardNo.isEmpty()) {
            for (ShopState.Card card : c.state.cards) {
                q.card = card.uid.equals(q.user.uid) && card.no.equals(cardNo) && card.price > 0 ? card : q.card;
            }
            if (q.card == null) {
                throw Call.refuse("礼品卡不可用");
            }
            o.cardNo = cardNo;
            o.cardsFee = BigDecimal.valueOf(q.card.price).min(left).doubleValue();
            left = left.subtract(BigDecimal.valueOf(o.cardsFee));
        }
        o.totalPrice = left.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return q;
    }

    /** The caller's unused voucher with this id, usable on this goods price; null when none is named. */
    static ShopState.Voucher voucher(Call c, List<ShopState.Voucher> all, ShopState.Account user, String id,
            double goods, String what) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (ShopState.Voucher v : all) {
            if (v.uid.equals(user.uid) && v.id.equals(id) && usable(v, goods)) {
                return v;
            }
        }
        throw Call.refuse("该" + what + "不可用");
    }

    static boolean usable(ShopState.Voucher v, double goods) {
        String now = today(GoodsActs.now());
        return !v.used && goods >= v.limitPrice && v.startTime.compareTo(now) <= 0 && now.compareTo(v.expireTime) <= 0;
    }

    static JsonArray vouchers(ShopState state, List<ShopState.Voucher> all, ShopState.Account user, double goods, String noName) {
        JsonArray list = new JsonArray();
        String now = today(GoodsActs.now());
        for (ShopState.Voucher v : all) {
            if (v.uid.equals(user.uid) && !v.used && now.compareTo(v.expireTime) <= 0) {
                JsonObject row = new JsonObject();
                row.addProperty("id", v.id);
                row.addProperty(noName, v.no);
                row.addProperty("name", v.name);
                row.addProperty("status", 0);
                row.addProperty("start_time", v.startTime);
                row.addProperty("expire_time", v.expireTime);
                row.addProperty("price", v.price);
                row.addProperty("limit_price", v.limitPrice);
                row.addProperty("usable", usable(v, goods));
                if (noName.equals("coupon_no")) {
                    row.addProperty("pic", "/images/coupon/" + v.id + ".png");
                    row.addProperty("wordcolor", "#ffffff");
                }
                list.add(row);
            }
        }
        return list;
    }

    /** The address an order goes to: the one named, else the caller's default, else the first; null without any. */
    static ShopState.Address address(ShopState.Account user, String id) {
        ShopState.Address chosen = null;
        for (ShopState.Address a : user.addresses) {
            if (id != null && !id.isEmpty() ? a.id.equals(id) : chosen == null || a.isDefault) {
                chosen = a;
            }
        }
        return chosen;
    }

    /**
     * dataAuth check_order: the order the caller is about to make: the address, the goods with
     * stock, the coupons, red packets and gift cards with whether each is usable, the goods total,
     * the delivery fee and the points it costs against the points held.
     */
    static JsonObject checkOrder(Call c) {
        Quote q = quote(c);
        ShopState.Order o = q.order;
        JsonObject data = new JsonObject();
        ShopState.Address a = address(q.user, o.deliverType == 1 ? c.str("address_id") : null);
        if (a != null) {
            JsonObject address = new JsonObject();
            address.addProperty("area", AddressActs.place(c.state, a.areaId).text());
            address.addProperty("address", a.address);
            address.addProperty("id", a.id);
            address.addProperty("name", a.name);
            address.addProperty("tel", a.tel);
            address.addProperty("default", a.isDefault ? 1 : 0);
            data.add("address", address);
        }
        JsonArray goods = new JsonArray();
        for (int i = 0; i < q.lines.size(); i++) {
            JsonObject item = item(c, q.lines.get(i), q.nums.get(i));
            item.addProperty("pay_price", o.items.get(i).price);
            goods.add(item);
        }
        data.add("goods_list", goods);
        data.add("choose_gift", new JsonArray());
        data.add("member_money", vouchers(c.state, c.state.money, q.user, o.goodsPrice, "money_no"));
        data.add("member_coupons", vouchers(c.state, c.state.coupons, q.user, o.goodsPrice, "coupon_no"));
        JsonArray cards = new JsonArray();
        for (ShopState.Card card : c.state.cards) {
            if (card.uid.equals(q.user.uid) && card.price > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("id", card.id);
                row.addProperty("giftcards_no", card.no);
                row.addProperty("giftcards_name", card.name);
                row.addProperty("giftcards_price", card.price);
                row.addProperty("giftcards_endtime", card.endTime);
                row.addProperty("status", 0);
                row.addProperty("product_name", card.productName);
                row.addProperty("usable", today(GoodsActs.now()).compareTo(card.endTime) <= 0);
                cards.add(row);
            }
        }
        data.add("member_cards", cards);
        data.addProperty("rg_price", o.rgPrice);
        data.addProperty("total_price", o.goodsPrice);
        data.addProperty("deliver_fee", o.deliverFee);
        data.addProperty("user_point", q.user.point);
        data.addProperty("pay_point", o.point);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * dataAuth create_order: makes the order worked out as check_order does, to the caller's address
     * or a store: takes the stock, the points, the coupon, red packet and the gift card's part, and
     * the ordered lines out of the cart; a bargain it buys is bought. oid is the new order's id.
     */
    static JsonObject createOrder(Call c) {
        Quote q = quote(c);
        ShopState.Order o = q.order;
        if (o.deliverType == 1) {
            ShopState.Address a = address(q.user, c.str("address_id"));
            if (a == null || !a.id.equals(c.str("address_id"))) {
                throw Call.refuse("请选择收货地址");
            }
            o.addressId = a.id;
        } else {
            for (ShopState.Store s : c.state.stores) {
                o.storeId = s.id.equals(c.str("dealer_id")) ? s.id : o.storeId;
            }
            if (o.storeId == null) {
                throw Call.refuse("请选择门店");
            }
        }
        if (q.user.point < o.point) {
            throw Call.refuse("您的积分不够");
        }
        for (ShopState.OrderLine l : o.items) {
            if (GoodsActs.stock(c, c.state.option(l.optionId), l.promotionId) < l.num) {
                throw Call.refuse(c.state.goodsOf(c.state.option(l.optionId)).name + "库存不够");
            }
        }
        for (ShopState.OrderLine l : o.items) {
            if ("0".equals(l.promotionId)) {
                c.state.option(l.optionId).stock -= l.num;
            } else {
                c.state.promotion(l.promotionId).stock -= l.num;
                c.state.promotion(l.promotionId).sold += l.num;
            }
        }
        UserActs.earn(q.user, -o.point, "积分抵扣");
        if (q.coupon != null) {
            q.coupon.used = true;
        }
        if (q.money != null) {
            q.money.used = true;
        }
        if (q.card != null) {
            q.card.price = money(q.card.price - o.cardsFee);
        }
        q.user.cart.removeAll(q.lines);
        int id = 0;
        for (ShopState.Order each : c.state.orders) {
            id = Math.max(id, Integer.parseInt(each.id));
        }
        o.id = String.valueOf(id + 1);
        o.time = GoodsActs.now();
        o.no = new SimpleDateFormat("yyyyMMdd").format(new Date(o.time * 1000)) + String.format("%06d", id + 1);
        o.deliverTime = today(o.time + 24 * 3600) + (o.deliverType == 1 ? DELIVER_HOURS : "");
        if (o.totalPrice == 0) {
            o.payStatus = 1;
        }
        c.state.orders.add(o);
        if (o.type == 5) {
            PromotionActs.apply(c.state, q.user, c.str("try_eat_id"));
        }
        if (q.bargain != null) {
            q.bargain.status = 1;
        }
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "下单成功");
        reply.addProperty("oid", o.id);
        reply.addProperty("cart_num", GoodsActs.cartCount(q.user));
        return reply;
    }

    /** The caller's order, still open and unpaid. */
    static ShopState.Order payable(Call c) {
        ShopState.Order o = c.state.order(c.user().uid, c.str("oid"));
        if (o == null) {
            throw Call.refuse("订单不存在");
        }
        if (o.orderStatus == 2) {
            throw Call.refuse("订单已取消");
        }
        if (o.payStatus == 1) {
            throw Call.refuse("订单已支付");
        }
        return o;
    }

    /** userAuth goto_pay_order: what an unpaid order asks for, its goods' pictures and the caller's balance and points. */
    static JsonObject gotoPayOrder(Call c) {
        ShopState.Order o = payable(c);
        ShopState.Account user = c.user();
        JsonObject base = new JsonObject();
        base.addProperty("total_price", o.totalPrice);
        base.addProperty("order_no", o.no);
        JsonArray items = new JsonArray();
        for (ShopState.OrderLine l : o.items) {
            JsonObject item = new JsonObject();
            item.addProperty("pic", c.state.goodsOf(c.state.option(l.optionId)).pic);
            items.add(item);
        }
        base.add("order_item", items);
        JsonObject fund = new JsonObject();
        fund.addProperty("fund", user.fund);
        fund.addProperty("point", user.point);
        JsonObject data = new JsonObject();
        data.add("order_base", base);
        data.add("member_fund", fund);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * userAuth, no act in DATA (URL act order_alipay / order_wxpay): pays an unpaid order. With
     * order_pay_type 1 the balance goes first: when it covers the amount the order is paid now
     * (status 2); otherwise the rest goes to Alipay (orderStr) or WeChat Pay (prepayResult), status 1,
     * and the balance's part is taken when Alipay's notice comes.
     */
    static JsonObject pay(Call c, boolean wechat) {
        ShopState.Order o = payable(c);
        ShopState.Account user = c.user();
        boolean balance = "1".equals(c.str("order_pay_type"));
        if (balance && user.fund >= o.totalPrice) {
            user.fund = money(user.fund - o.totalPrice);
            user.payRecords.add(BalanceActs.record("订单支付", o.totalPrice, 2));
            o.fundFee = o.totalPrice;
            o.payStatus = 1;
            o.payType = "余额支付";
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 2);
            reply.addProperty("msg", "支付成功");
            return reply;
        }
        o.fundFee = balance ? user.fund : 0;
        double rest = money(o.totalPrice - o.fundFee);
        JsonObject reply = Call.ok();
        reply.addProperty("pay_price", rest);
        if (wechat) {
            JsonObject prepay = new JsonObject();
            prepay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            prepay.addProperty("partnerid", "1900000109");
            prepay.addProperty("prepayid", "wx" + ShopState.newKey());
            prepay.addProperty("noncestr", ShopState.newKey());
            prepay.addProperty("timestamp", String.valueOf(GoodsActs.now()));
            prepay.addProperty("package", "Sign=WXPay");
            // The sign here is the upper-case MD5 of this JSON's text with no merchant key, and
            // the prepayid is a random key. WeChat Pay instead signs the sorted key=value pairs
            // with the merchant's key and issues the prepayid itself through its unified order.
            prepay.addProperty("sign", md5(prepay.toString()));
            reply.add("prepayResult", prepay);
        } else {
            JsonObject order = new JsonObject();
            order.addProperty("partner", "2088000000000001");
            order.addProperty("seller_id", "pay@shop.example");
            order.addProperty("out_trade_no", o.no);
            order.addProperty("subject", "辽宁优选订单" + o.no);
            order.addProperty("body", o.items.size() + "件商品");
            order.addProperty("total_fee", String.valueOf(rest));
            order.addProperty("notify_url", "http://api.shop.example" + ALIPAY_NOTIFY);
            order.addProperty("service", "mobile.securitypay.pay");
            order.addProperty("payment_type", "1");
            order.addProperty("_input_charset", "utf-8");
            order.addProperty("it_b_pay", "30m");
            reply.add("orderStr", order);
        }
        return reply;
    }

    static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02X", b));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Alipay's notice (form out_trade_no, total_fee, trade_status): a TRADE_SUCCESS for the amount
     * an unpaid order left to Alipay pays it, taking the balance's part too. Answers "success" when
     * taken, "fail" otherwise.
     */
    static ShopServer.HttpReply alipayNotify(ShopState state, ShopServer.HttpRequest r) {
        Map<String, String> form = r.form();
        String answer = "fail";
        synchronized (state) {
            for (ShopState.Order o : state.orders) {
                // Alipay signs each notice (sign, sign_type), but this stub matches only
                // out_trade_no, trade_status and total_fee and checks no signature.
                if (o.no.equals(form.get("out_trade_no")) && o.payStatus == 0 && o.orderStatus != 2
                        && "TRADE_SUCCESS".equals(form.get("trade_status"))
                        && String.valueOf(money(o.totalPrice - o.fundFee)).equals(form.get("total_fee"))) {
                    ShopState.Account user = state.account(o.uid);
                    user.fund = money(user.fund - o.fundFee);
                    if (o.fundFee > 0) {
                        user.payRecords.add(BalanceActs.record("订单支付", o.fundFee, 2));
                    }
                    o.payStatus = 1;
                    o.payType = o.fundFee > 0 ? "余额支付+支付宝支付" : "支付宝支付";
                    answer = "success";
                }
            }
        }
        return new ShopServer.HttpReply(200, "text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** data upload_invoice_pic (multipart): one of a company's papers for its invoice; url its path. */
    static JsonObject uploadInvoicePicture(ShopState state, Map<String, String> fields, byte[] file) {
        if (state.account(String.valueOf(fields.get("uid"))) == null) {
            throw Call.refuse("请先登录");
        }
        if (file == null || file.length == 0) {
            throw Call.refuse("图片上传失败");
        }
        String path = "/upload/invoice/" + ShopState.newKey() + ".png";
        state.uploads.put(path, file);
        JsonObject reply = Call.ok();
        reply.addProperty("url", path);
        return reply;
    }

    /**
     * userAuth submit_invoice: the invoice for a paid order of the caller's, once: invoice_cate 0 a
     * personal one with its title (invoice_info), 1 a company's, which needs the five papers it
     * uploaded (business, tax, open, code, strip).
     */
    static JsonObject submitInvoice(Call c) {
        ShopState.Order o = c.state.order(c.user().uid, c.str("oid"));
        if (o == null) {
            throw Call.refuse("订单不存在");
        }
        if (o.payStatus != 1 || o.orderStatus == 2) {
            throw Call.refuse("订单未支付，不能开具发票");
        }
        if (o.invoiceInfo != null) {
            throw Call.refuse("该订单已申请过发票");
        }
        String info = c.str("invoice_info");
        if (info == null || info.trim().isEmpty()) {
            throw Call.refuse("发票抬头不能为空");
        }
        int cate = GoodsActs.number(c, "invoice_cate", 0) == 1 ? 1 : 0;
        List<String> papers = new ArrayList<>();
        if (cate == 1) {
            for (String name : new String[] {"business", "tax", "open", "code", "strip"}) {
                String path = c.str(name);
                if (path == null || !c.state.uploads.containsKey(path)) {
                    throw Call.refuse("请上传完整的资质证明");
                }
                papers.add(path);
            }
        }
        o.invoiceCate = cate;
        o.invoiceInfo = info;
        o.invoicePapers = papers;
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "发票信息已提交");
        return reply;
    }
}
