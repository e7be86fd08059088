/*
 * Stand-in of the shop's server: the webView.api.php pages the app shows in WebViews, small HTML
 * built from the state (act and ids in the URL).
 */
package cn.valdetix.liaoning.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class WebPages {

    private WebPages() {
    }

    static ShopServer.HttpReply page(ShopState state, ShopServer.HttpRequest r) {
        String act = String.valueOf(r.query.get("act"));
        synchronized (state) {
            switch (act) {
                case "article_info":
                    for (ShopState.Article a : state.articles) {
                        if (a.id.equals(r.query.get("article_id"))) {
                            return ShopServer.HttpReply.html(html(a.title, "<img src=\"" + a.pic + "\"><p>" + escape(a.content) + "</p>"));
                        }
                    }
                    break;
                case "order_trace":
                    return orderTrace(state, r);
                case "share_and_polite":
                    return shareAndPolite(state, r);
                case "goods_detail":
                case "goods_report":
                case "goods_health":
                case "goods_global":
                    return GoodsActs.page(state, act, r.query.get("goods_id"));
                default:
                    break;
            }
        }
        return ShopServer.HttpReply.notFound(act);
    }

    /**
     * The trace of the order oid of the account uid: its steps so far. A shipped order's page offers to
     * confirm the receipt, a link back to this page with confirm=1, which makes the order received.
     */
    static ShopServer.HttpReply orderTrace(ShopState state, ShopServer.HttpRequest r) {
        ShopState.Order o = state.order(String.valueOf(r.query.get("uid")), String.valueOf(r.query.get("oid")));
        if (o == null) {
            return ShopServer.HttpReply.html(html("订单跟踪", "<p>订单不存在</p>"));
        }
        if ("1".equals(r.query.get("confirm")) && o.orderStatus != 2 && o.shippingStatus == 1) {
            o.shippingStatus = 2;
            o.orderStatus = 1;
        }
        StringBuilder body = new StringBuilder("<p>订单编号：" + escape(o.no) + "</p><ul>");
        body.append("<li>").append(date(o.time)).append(" 订单已提交</li>");
        if (o.orderStatus == 2) {
            body.append("<li>订单已取消</li>");
        } else {
            if (o.payStatus >= 1) {
                body.append("<li>订单已付款（").append(escape(o.payType)).append("）</li>");
            }
            if (o.shippingStatus >= 1) {
                body.append("<li>商品已发货，预计送达：").append(escape(o.deliverTime)).append("</li>");
            }
            if (o.shippingStatus == 2) {
                body.append("<li>已确认收货</li>");
            }
        }
        body.append("</ul>");
        if (o.orderStatus != 2 && o.shippingStatus == 1) {
            body.append("<a id=\"confirm\" href=\"/webView.api.php?act=order_trace&oid=").append(o.id).append("&uid=")
                    .append(o.uid).append("&mobile_type=1&confirm=1\">确认收货</a>");
        }
        return ShopServer.HttpReply.html(html("订单跟踪", body.toString()));
    }

    /**
     * The invitation page: each button shares through the app's bridge (myObj.funFromAndroid) as
     * "platform,title,content,image,link"; the app appends its uid to the link.
     */
    static ShopServer.HttpReply shareAndPolite(ShopState state, ShopServer.HttpRequest r) {
        String share = "分享健康 人人有礼享," + state.site.name + "邀您品尝辽宁好味道,http://data.m.shop.example/images/share/invite.png,"
                + "http://www.shop.example/invite?uid=";
        String[] platforms = {"新浪微博", "QQ空间", "QQ好友", "微信朋友圈", "微信好友"};
        StringBuilder body = new StringBuilder("<p>小伙伴注册并首购后，您即可获得80元健康食品券，多邀多得</p>");
        for (int i = 0; i < platforms.length; i++) {
            body.append("<button class=\"share\" onclick=\"myObj.funFromAndroid('").append(i + 1).append(',')
                    .append(escape(share)).append("')\">").append(platforms[i]).append("</button>");
        }
        return ShopServer.HttpReply.html(html("分享有礼", body.toString()));
    }

    /** Epoch seconds as the app shows dates: yyyy-MM-dd HH:mm:ss, Beijing time. */
    static String date(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(seconds * 1000));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
