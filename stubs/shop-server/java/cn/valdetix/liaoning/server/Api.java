/*
 * Stand-in of the shop's server: the API dispatcher. Every *.api.php request carries DATA, the act's
 * JSON sealed with RequestEncryptor; the endpoint says which key: auth.api.php the app's built-in key,
 * data.api.php and user.api.php the session's device key, dataAuth.api.php and userAuth.api.php the
 * key of the user logged in on the session (or, for a password reset, the key doSendPK handed out). The
 * act (in the JSON, or the URL's act) picks the handler.
 */
package cn.valdetix.liaoning.server;

import cn.valdetix.liaoning.util.KeyProvider;
import cn.valdetix.liaoning.util.RequestEncryptor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;

final class Api {

    /** One act's work: reads the call, changes the state, returns the reply. */
    interface Act {
        JsonObject answer(Call call);
    }

    private final Map<String, Act> acts = new HashMap<>();

    Api() {
        // each area adds its own acts
        StartActs.addTo(acts);
        AccountActs.addTo(acts);
        HomeActs.addTo(acts);
        GoodsActs.addTo(acts);
        PromotionActs.addTo(acts);
        OrderActs.addTo(acts);
        MessageActs.addTo(acts);
        AddressActs.addTo(acts);
        SearchActs.addTo(acts);
        CartActs.addTo(acts);
        UserActs.addTo(acts);
        BalanceActs.addTo(acts);
    }

    String answer(ShopState state, ShopServer.HttpRequest r) {
        String endpoint = r.path.substring(r.path.lastIndexOf('/') + 1, r.path.length() - ".api.php".length());
        Map<String, String> form = r.form();
        synchronized (state) {
            try {
                ShopState.Session session = null;
                String key;
                if (endpoint.equals("auth")) {
                    key = KeyProvider.getKey("YOUR_DEVICE_KEY");
                } else {
                    session = state.sessions.get(form.get("SID"));
                    if (session == null) {
                        throw Call.expired();
                    }
                    key = AccountActs.resetKeyOf(endpoint, session, form.get("DATA"));
                    if (key == null) {
                        key = endpoint.endsWith("Auth") ? Call.userOf(state, session).userKey : session.deviceKey;
                    }
                }
                String text = form.get("DATA") == null ? null : RequestEncryptor.decrypt(key, form.get("DATA"));
                if (text == null) {
                    throw Call.refuse("请求数据无法解密");
                }
                JsonObject data;
                try {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (!parsed.isJsonObject()) {
                        throw Call.refuse("请求数据格式错误");
                    }
                    data = parsed.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw Call.refuse("请求数据格式错误");
                }
                Call call = new Call(state, session, endpoint, data, form);
                String name = call.str("act") != null ? call.str("act") : r.query.get("act");
                r.act = name;
                Act act = acts.get(name);
                if (act == null) {
                    throw Call.refuse("未知的请求：" + name);
                }
                return act.answer(call).toString();
            } catch (Call.Refused e) {
                JsonObject reply = new JsonObject();
                reply.addProperty("status", e.status);
                reply.addProperty("msg", e.getMessage());
                return reply.toString();
            }
        }
    }
}
