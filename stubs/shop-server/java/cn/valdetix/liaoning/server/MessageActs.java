/*
 * Stand-in of the shop's server: the acts of the user's letters (msg, msg_info, del_msg), a buyer's
 * articles (contact_info) and the customer-service questions (common_problem).
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class MessageActs {

    /** Rows of one page of msg and contact_info. */
    static final int PAGE_SIZE = 10;

    private MessageActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("msg", MessageActs::letters);
        acts.put("msg_info", MessageActs::letter);
        acts.put("del_msg", MessageActs::deleteLetters);
        acts.put("contact_info", MessageActs::articles);
        acts.put("common_problem", MessageActs::problems);
    }

    static int page(Call c) {
        return c.str("page") == null ? 1 : Math.max(1, Integer.parseInt(c.str("page")));
    }

    /** The user's letters, newest first, one page. */
    static JsonObject letters(Call c) {
        String uid = c.user().uid;
        List<ShopState.Letter> mine = new ArrayList<>();
        for (ShopState.Letter l : c.state.letters) {
            if (l.uid.equals(uid)) {
                mine.add(l);
            }
        }
        mine.sort((a, b) -> Long.compare(b.sendTime, a.sendTime));
        int page = page(c);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            ShopState.Letter l = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("message_title", l.title);
            row.addProperty("message_content", l.content);
            row.addProperty("send_time", l.sendTime);
            row.addProperty("id", l.id);
            row.addProperty("message_type", l.messageType);
            row.addProperty("link_id", l.linkId == null ? "" : l.linkId);
            row.addProperty("link_type", l.linkType);
            row.addProperty("check_time", l.checkTime);
            data.add(row);
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("page_count", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        reply.add("filter", filter);
        return reply;
    }

    /** One letter of the user, marked read now if it was not. */
    static JsonObject letter(Call c) {
        String uid = c.user().uid;
        for (ShopState.Letter l : c.state.letters) {
            if (l.uid.equals(uid) && l.id.equals(c.str("id"))) {
                if (l.checkTime == 0) {
                    l.checkTime = System.currentTimeMillis() / 1000;
                }
                JsonObject data = new JsonObject();
                data.addProperty("message_title", l.title);
                data.addProperty("message_content", l.content);
                JsonObject reply = Call.ok();
                reply.add("data", data);
                return reply;
            }
        }
        throw Call.refuse("消息不存在");
    }

    /** id: one letter's id or a comma list of them. */
    static JsonObject deleteLetters(Call c) {
        String uid = c.user().uid;
        List<String> ids = Arrays.asList(String.valueOf(c.str("id")).split(","));
        boolean removed = c.state.letters.removeIf(l -> l.uid.equals(uid) && ids.contains(l.id));
        if (!removed) {
            throw Call.refuse("消息不存在");
        }
        return Call.ok();
    }

    /** A buyer's articles, newest first, one page. */
    static JsonObject articles(Call c) {
        List<ShopState.Article> his = new ArrayList<>();
        for (ShopState.Article a : c.state.articles) {
            if (a.buyerId != null && a.buyerId.equals(c.str("buy_hander_id"))) {
                his.add(a);
            }
        }
        his.sort((a, b) -> b.date.compareTo(a.date));
        int page = page(c);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(his.size(), page * PAGE_SIZE); i++) {
            ShopState.Article a = his.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("title", a.title);
            row.addProperty("content", a.content);
            row.addProperty("pic", a.pic);
            row.addProperty("article_id", a.id);
            row.addProperty("article_info", a.date);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page_count", (his.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** The questions, each with its answer's article page, and the service telephone. */
    static JsonObject problems(Call c) {
        JsonArray data = new JsonArray();
        for (ShopState.Problem p : c.state.problems) {
            JsonObject row = new JsonObject();
            row.addProperty("title", p.title);
            row.addProperty("linkinfo", "http://api.m.shop.example/webView.api.php?act=article_info&article_id=" + p.articleId);
            data.add(row);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("telephone", c.state.site.servicePhone);
        reply.add("data", data);
        return reply;
    }
}
