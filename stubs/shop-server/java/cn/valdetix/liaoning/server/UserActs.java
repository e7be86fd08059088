/*
 * Stand-in of the shop's server: the user centre's acts. The Mine tab's user info (balance, points,
 * coupon and red-packet counts, unpaid and unreviewed orders, unread letters, share texts), the
 * profile (updateUserInfo, the uploadHeadImg upload), favourites (fav_list), coupons, red packets and
 * gift cards (lists of usable or used/expired ones, receiving one by its number) and points (my_point).
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserActs {

    static final int PAGE_SIZE = 10;

    private UserActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("getUserInfo", UserActs::userInfo);
        acts.put("updateUserInfo", UserActs::updateUserInfo);
        acts.put("fav_list", UserActs::favourites);
        acts.put("my_coupons", c -> vouchers(c, c.state.coupons, "张优惠券"));
        acts.put("my_money", c -> vouchers(c, c.state.money, "个红包"));
        acts.put("my_giftcard", UserActs::giftCards);
        acts.put("receive_coupons", UserActs::receiveCoupon);
        acts.put("receive_giftcard", UserActs::receiveGiftCard);
        acts.put("my_point", UserActs::points);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** 1 usable, 2 used, 3 expired. */
    static int status(ShopState.Voucher v) {
        return v.used ? 2 : v.expireTime.compareTo(today()) < 0 ? 3 : 1;
    }

    /** 1 usable, 2 used up, 3 expired. */
    static int status(ShopState.Card card) {
        return card.price <= 0 ? 2 : card.endTime.compareTo(today()) < 0 ? 3 : 1;
    }

    static int usable(List<ShopState.Voucher> vouchers, String uid) {
        int n = 0;
        for (ShopState.Voucher v : vouchers) {
            n += v.uid.equals(uid) && status(v) == 1 ? 1 : 0;
        }
        return n;
    }

    /** getUserInfo: the Mine tab's figures and the share texts of the invitation page. */
    static JsonObject userInfo(Call c) {
        ShopState.Account a = c.user();
        int unpaid = 0;
        int toReview = 0;
        for (ShopState.Order o : c.state.orders) {
            if (o.uid.equals(a.uid)) {
                unpaid += OrderActs.unpaid(o) ? 1 : 0;
                for (ShopState.OrderLine line : o.items) {
                    toReview += OrderActs.finished(o) && !line.commented ? 1 : 0;
                }
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("nick_name", a.nickName == null ? "" : a.nickName);
        user.addProperty("member_id", a.uid);
        user.addProperty("fund", money(a.fund));
        user.addProperty("point", String.valueOf(a.point));
        user.addProperty("sex", a.sex);
        user.addProperty("birthday", a.birthday);
        user.addProperty("headimage", a.headImage);
        user.addProperty("coupon_num", String.valueOf(usable(c.state.coupons, a.uid)));
        user.addProperty("money_num", String.valueOf(usable(c.state.money, a.uid)));
        user.addProperty("unpay_order_num", unpaid);
        user.addProperty("comment_order_num", toReview);
        JsonObject reply = Call.ok();
        String site = c.state.site.name;
        reply.addProperty("share_title", site);
        reply.addProperty("share_sub_title", "分享健康 人人有礼享");
        reply.addProperty("share_content", site + "邀您品尝辽宁好味道");
        reply.addProperty("share_s_bold", "人人有礼享");
        reply.addProperty("share_c_bold", "辽宁好味道");
        reply.addProperty("share_wx_title", site + "：分享健康 人人有礼享");
        reply.addProperty("share_wx_content", site + "邀您品尝辽宁好味道");
        reply.addProperty("share_url", "http://api.m.sample.example/webView.api.php?act=share_and_polite&uid=" + a.uid + "&mobile_type=2");
        reply.addProperty("msg_num", c.state.unreadLetters(a.uid));
        reply.add("userInfo", user);
        return reply;
    }

    /** updateUserInfo: nickname (not empty), sex 1-3 and birthday (yyyy-MM-dd, or empty). */
    static JsonObject updateUserInfo(Call c) {
        ShopState.Account a = c.user();
        String nickname = c.str("nickname");
        String birthday = c.str("birthday") == null ? "" : c.str("birthday");
        int sex;
        try {
            sex = Integer.parseInt(String.valueOf(c.str("sex")));
        } catch (NumberFormatException e) {
            sex = 0;
        }
        if (nickname == null || nickname.trim().isEmpty()) {
            throw Call.refuse("昵称不能为空");
        }
        if (sex < 1 || sex > 3) {
            throw Call.refuse("性别有误");
        }
        if (!birthday.isEmpty()) {
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) {
                    throw Call.refuse("生日不能晚于今天");
                }
            } catch (DateTimeParseException e) {
                throw Call.refuse("生日格式有误");
            }
        }
        a.nickName = nickname.trim();
        a.sex = sex;
        a.birthday = birthday;
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "保存成功");
        return reply;
    }

    /** The uploadHeadImg upload (fields uid, file headimg): keeps the picture as the avatar. */
    static JsonObject uploadHeadImage(ShopState state, Map<String, String> fields, byte[] file) {
        ShopState.Account a = fields.get("uid") == null ? null : state.account(fields.get("uid"));
        if (a == null) {
            throw Call.expired();
        }
        if (file == null || file.length == 0) {
            throw Call.refuse("请选择头像图片");
        }
        String path = "/images/head/" + a.uid + "-" + (state.uploads.size() + 1) + ".png";
        state.uploads.put(path, file);
        a.headImage = path;
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "头像上传成功");
        reply.addProperty("url", "http://data.m.shop.example" + path);
        return reply;
    }

    /** fav_list: the user's favourites with their goods, option and promotion price; none: status 0. */
    static JsonObject favourites(Call c) {
        JsonArray data = new JsonArray();
        for (ShopState.Favourite f : c.user().favourites) {
            ShopState.Option o = c.state.option(f.optionId);
            ShopState.Goods g = c.state.goodsOf(o);
            ShopState.Promotion p = c.state.promotion(f.promotionId);
            JsonObject row = new JsonObject();
            row.addProperty("goods_name", g.name);
            row.addProperty("attr_name", o.name);
            row.addProperty("pro_price", p != null ? p.price : o.price);
            row.addProperty("attr_price", o.price);
            row.addProperty("pic", g.pic);
            row.addProperty("type", f.type);
            row.addProperty("fav_id", f.id);
            row.addProperty("act_id", f.promotionId);
            row.addProperty("goods_attr_id", o.id);
            row.addProperty("attr_point", o.point);
            data.add(row);
        }
        if (data.size() == 0) {
            throw Call.refuse("您没有任何关注");
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** One page of rows, with filter{page_count, will_expired}. */
    static JsonObject page(Call c, List<JsonObject> rows, int willExpire) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(String.valueOf(c.str("page"))));
        } catch (NumberFormatException e) {
            // the first page
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.add(rows.get(i));
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("page_count", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        filter.addProperty("will_expired", willExpire);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        reply.add("filter", filter);
        return reply;
    }

    static boolean expiresInAWeek(String end) {
        return end.compareTo(LocalDate.now().plusDays(7).toString()) <= 0;
    }

    /** my_coupons, my_money: type 1 the usable ones, 2 the used or expired ones. */
    static JsonObject vouchers(Call c, List<ShopState.Voucher> vouchers, String unit) {
        String uid = c.user().uid;
        boolean usable = "1".equals(c.str("type"));
        List<JsonObject> rows = new ArrayList<>();
        int willExpire = 0;
        for (ShopState.Voucher v : vouchers) {
            int status = status(v);
            if (v.uid.equals(uid) && (status == 1) == usable) {
                JsonObject row = new JsonObject();
                row.addProperty("id", v.id);
                row.addProperty("name", v.name);
                row.addProperty("status", status);
                row.addProperty("start_time", v.startTime);
                row.addProperty("expire_time", v.expireTime);
                row.addProperty("price", v.price);
                row.addProperty("limit_price", v.limitPrice);
                rows.add(row);
                willExpire += usable && expiresInAWeek(v.expireTime) ? 1 : 0;
            }
        }
        return page(c, rows, willExpire);
    }

    /** my_giftcard: type 1 the cards with money left, 2 the used-up or expired ones. */
    static JsonObject giftCards(Call c) {
        String uid = c.user().uid;
        boolean usable = "1".equals(c.str("type"));
        List<JsonObject> rows = new ArrayList<>();
        int willExpire = 0;
        for (ShopState.Card card : c.state.cards) {
            int status = status(card);
            if (card.uid.equals(uid) && (status == 1) == usable) {
                rows.add(cardRow(card, status));
                willExpire += usable && expiresInAWeek(card.endTime) ? 1 : 0;
            }
        }
        return page(c, rows, willExpire);
    }

    static JsonObject cardRow(ShopState.Card card, int status) {
        JsonObject row = new JsonObject();
        row.addProperty("id", card.id);
        row.addProperty("giftcards_no", card.no);
        row.addProperty("giftcards_name", card.name);
        row.addProperty("giftcards_price", card.price);
        row.addProperty("giftcards_endtime", card.endTime);
        row.addProperty("status", status);
        row.addProperty("product_name", card.productName);
        return row;
    }

    /** receive_coupons: the coupon with this number, not yet anybody's, becomes the user's. */
    static JsonObject receiveCoupon(Call c) {
        String uid = c.user().uid;
        for (ShopState.Voucher v : c.state.coupons) {
            if (v.uid.isEmpty() && v.no.equals(c.str("coupons_no"))) {
                if (status(v) == 3) {
                    throw Call.refuse("该优惠券已过期");
                }
                v.uid = uid;
                JsonObject reply = Call.ok();
                reply.addProperty("msg", "领取成功");
                return reply;
            }
        }
        throw Call.refuse("优惠券秘钥有误或已被领取");
    }

    /** receive_giftcard: the card with this number, not yet anybody's, becomes the user's. */
    static JsonObject receiveGiftCard(Call c) {
        String uid = c.user().uid;
        for (ShopState.Card card : c.state.cards) {
            if (card.uid.isEmpty() && card.no.equals(c.str("card_no"))) {
                if (status(card) != 1) {
                    throw Call.refuse("该礼品卡已失效");
                }
                card.uid = uid;
                JsonObject data = new JsonObject();
                data.addProperty("name", card.name);
                data.addProperty("price", card.price);
                data.addProperty("product_name", card.productName);
                data.addProperty("end_time", card.endTime);
                JsonObject reply = Call.ok();
                reply.addProperty("msg", "兑换成功");
                reply.add("data", data);
                return reply;
            }
        }
        throw Call.refuse("礼品卡卡号有误或已被兑换");
    }

    /** Adds points to the account (taken when negative) with their record, as my_point lists them. */
    static void earn(ShopState.Account a, int amount, String typeName) {
        if (amount == 0) {
            return;
        }
        ShopState.PointRecord r = new ShopState.PointRecord();
        r.typeName = typeName;
        r.amount = Math.abs(amount);
        r.time = BalanceActs.now();
        r.payType = amount > 0 ? 1 : 2;
        a.point += amount;
        a.pointRecords.add(r);
    }

    /** my_point: the points, the page that explains them and their records, newest first. */
    static JsonObject points(Call c) {
        ShopState.Account a = c.user();
        JsonArray record = new JsonArray();
        for (int i = a.pointRecords.size() - 1; i >= 0; i--) {
            ShopState.PointRecord r = a.pointRecords.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("type_name", r.typeName);
            row.addProperty("amount", r.amount);
            row.addProperty("pay_time", r.time);
            row.addProperty("pay_type", r.payType);
            record.add(row);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("point", a.point);
        reply.addProperty("point_url", "http://api.m.sample.example/webView.api.php?act=article_info&article_id="
                + c.state.site.pointArticleId);
        reply.add("record", record);
        return reply;
    }
}
