/*
 * Stand-in of the shop's server: the balance and top-up acts. pay_record (balance and its records),
 * charge_level (the top-up offers), get_recharge_pic, the top-up orders (recharge_alipay and
 * recharge_wxpay, named in the URL since their JSON has no act; for the user or, with phone, for the
 * account of that phone), charge_else_list and del_charge_else (the top-ups paid for others), and
 * Alipay's notice of a paid trade (NOTIFY_PATH), which credits the top-up with its bonus.
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class BalanceActs {

    /** Where Alipay posts a paid trade's notice. */
    static final String NOTIFY_PATH = "/recharge_notify.php";

    private BalanceActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("pay_record", BalanceActs::payRecords);
        acts.put("charge_level", BalanceActs::chargeLevels);
        acts.put("get_recharge_pic", c -> {
            JsonObject reply = Call.ok();
            reply.addProperty("data", c.state.site.rechargePic);
            return reply;
        });
        acts.put("recharge_alipay", c -> alipay(order(c)));
        acts.put("recharge_wxpay", c -> weChatPay(order(c)));
        acts.put("charge_else_list", BalanceActs::chargesElse);
        acts.put("del_charge_else", BalanceActs::deleteChargesElse);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** pay_record: the balance and a page of its records, newest first. */
    static JsonObject payRecords(Call c) {
        ShopState.Account a = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = a.payRecords.size() - 1; i >= 0; i--) {
            ShopState.PayRecord r = a.payRecords.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("remark", r.remark);
            row.addProperty("amount", r.amount);
            row.addProperty("pay_time", r.time);
            row.addProperty("pay_type", r.payType);
            rows.add(row);
        }
        JsonObject page = UserActs.page(c, rows, 0);
        JsonObject detail = new JsonObject();
        detail.add("list", page.get("data"));
        detail.add("page_count", page.getAsJsonObject("filter").get("page_count"));
        JsonObject balance = new JsonObject();
        balance.addProperty("fund", UserActs.money(a.fund));
        JsonObject reply = Call.ok();
        reply.add("balance", balance);
        reply.add("detail", detail);
        return reply;
    }

    /** charge_level: the top-up offers (pay recharge_amount, get give_amount more) and the balance. */
    static JsonObject chargeLevels(Call c) {
        JsonArray data = new JsonArray();
        for (ShopState.RechargeOffer o : c.state.rechargeOffers) {
            JsonObject row = new JsonObject();
            row.addProperty("recharge_amount", o.amount);
            row.addProperty("give_amount", o.give);
            data.add(row);
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        reply.addProperty("fund", UserActs.money(c.user().fund));
        return reply;
    }

    /**
     * The bonus of a top-up: from the highest offer down, its give for every whole multiple of its
     * amount, the rest passed on (as the app's amount watchers show it).
     */
    static double bonus(ShopState state, double amount) {
        double bonus = 0;
        for (int i = state.rechargeOffers.size() - 1; i >= 0; i--) {
            ShopState.RechargeOffer o = state.rechargeOffers.get(i);
            int times = (int) Math.floor(amount / o.amount + 1e-9);
            bonus += times * o.give;
            amount -= times * o.amount;
        }
        return Math.round(bonus * 100) / 100.0;
    }

    /** A top-up order (order_pay_type 2) of pay_price, for the user or for the account of phone. */
    static ShopState.TopUp order(Call c) {
        ShopState.Account user = c.user();
        if (!"2".equals(c.str("order_pay_type"))) {
            throw Call.refuse("订单类型有误");
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(c.str("pay_price")));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0) || Math.abs(amount * 100 - Math.round(amount * 100)) > 1e-6) {
            throw Call.refuse("充值金额有误");
        }
        String phone = c.str("phone");
        if (phone != null && c.state.accountNamed(phone) == null) {
            throw Call.refuse("该手机号尚未注册");
        }
        ShopState.TopUp t = new ShopState.TopUp();
        t.no = "CZ" + System.currentTimeMillis() + c.state.topUps.size();
        t.uid = user.uid;
        t.amount = amount;
        t.phone = phone;
        c.state.topUps.put(t.no, t);
        return t;
    }

    static JsonObject alipay(ShopState.TopUp t) {
        JsonObject order = new JsonObject();
        order.addProperty("partner", "2088000000000001");
        order.addProperty("seller_id", "pay@shop.example");
        order.addProperty("out_trade_no", t.no);
        order.addProperty("subject", t.phone == null ? "余额充值" : "为" + t.phone + "充值");
        order.addProperty("body", "充值" + UserActs.money(t.amount) + "元");
        order.addProperty("total_fee", UserActs.money(t.amount));
        order.addProperty("notify_url", "http://api.app.example" + NOTIFY_PATH);
        order.addProperty("service", "mobile.securitypay.pay");
        order.addProperty("payment_type", "1");
        order.addProperty("_input_charset", "utf-8");
        order.addProperty("it_b_pay", "30m");
        JsonObject reply = Call.ok();
        reply.add("orderStr", order);
        return reply;
    }

    static JsonObject weChatPay(ShopState.TopUp t) {
        JsonObject prepay = new JsonObject();
        prepay.addProperty("appid", "YOUR_WECHAT_APP_ID");
        prepay.addProperty("partnerid", "1900000001");
        prepay.addProperty("prepayid", "wx" + t.no);
        // The prepayid is built here from the top-up's number, and the sign is a random key in
        // upper case. WeChat Pay instead issues the prepayid through its unified order and expects
        // the sign to be an MD5, in upper case, over the sorted key=value pairs plus the
        // merchant's key.
        prepay.addProperty("noncestr", ShopState.newKey());
        prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        prepay.addProperty("package", "Sign=WXPay");
        prepay.addProperty("sign", ShopState.newKey().toUpperCase());
        JsonObject reply = Call.ok();
        reply.addProperty("pay_price", t.amount);
        reply.add("prepayResult", prepay);
        return reply;
    }

    /**
     * Alipay's notice (form out_trade_no, total_fee, trade_status): a paid top-up of that amount
     * credits the amount and its bonus to its account, once. Answers "success" when taken, as Alipay
     * expects, else "fail".
     */
    static String notice(ShopState state, Map<String, String> form) {
        synchronized (state) {
            // Alipay signs each notice (sign, sign_type), but this stub reads only out_trade_no,
            // trade_status and total_fee and checks no signature.
            ShopState.TopUp t = state.topUps.get(form.get("out_trade_no"));
            if (t == null || !"TRADE_SUCCESS".equals(form.get("trade_status"))
                    || !UserActs.money(t.amount).equals(form.get("total_fee"))) {
                return "fail";
            }
            state.topUps.remove(t.no);
            ShopState.Account payer = state.account(t.uid);
            ShopState.Account to = t.phone == null ? payer : state.accountNamed(t.phone);
            double bonus = bonus(state, t.amount);
            to.fund = Math.round((to.fund + t.amount + bonus) * 100) / 100.0;
            to.payRecords.add(record(t.phone == null ? "充值" : "好友代充", t.amount, 1));
            if (bonus > 0) {
                to.payRecords.add(record("充值赠送", bonus, 1));
            }
            if (t.phone != null) {
                ShopState.ChargeElse e = new ShopState.ChargeElse();
                e.id = ShopState.newKey();
                e.phone = t.phone;
                e.amount = t.amount;
                e.time = now();
                payer.chargesElse.add(e);
            }
            return "success";
        }
    }

    /** A balance record: payType 1 money in, 2 money out. */
    static ShopState.PayRecord record(String remark, double amount, int payType) {
        ShopState.PayRecord r = new ShopState.PayRecord();
        r.remark = remark;
        r.amount = amount;
        r.time = now();
        r.payType = payType;
        return r;
    }

    /** charge_else_list: the top-ups the user paid for others, newest first; none: status 0. */
    static JsonObject chargesElse(Call c) {
        List<ShopState.ChargeElse> all = c.user().chargesElse;
        JsonArray data = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            ShopState.ChargeElse e = all.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", e.id);
            row.addProperty("pay_date", e.time);
            row.addProperty("amount", e.amount);
            row.addProperty("mphone", e.phone);
            data.add(row);
        }
        if (data.size() == 0) {
            throw Call.refuse("暂无充值记录");
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** del_charge_else: deletes the records of ids (comma-joined). */
    static JsonObject deleteChargesElse(Call c) {
        List<String> ids = Arrays.asList(String.valueOf(c.str("ids")).split(","));
        if (!c.user().chargesElse.removeIf(e -> ids.contains(e.id))) {
            throw Call.refuse("记录不存在");
        }
        return Call.ok();
    }
}
