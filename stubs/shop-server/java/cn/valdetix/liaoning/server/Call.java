/*
 * Stand-in of the shop's server: one decrypted API request as the act handlers see it.
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

final class Call {

    final ShopState state;
    /** The session named by SID; null for deviceAuth. */
    final ShopState.Session session;
    /** data, dataAuth, user, userAuth or auth */
    final String endpoint;
    /** The decrypted DATA. */
    final JsonObject data;
    /** The plain form fields (SID, SN, DATA, ...). */
    final Map<String, String> form;

    Call(ShopState state, ShopState.Session session, String endpoint, JsonObject data, Map<String, String> form) {
        this.state = state;
        this.session = session;
        this.endpoint = endpoint;
        this.data = data;
        this.form = form;
    }

    /** A field of the request's JSON as text (the app quotes numbers too), or null. */
    String str(String name) {
        JsonElement e = data.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The account logged in on this session; status 911 when there is none. */
    ShopState.Account user() {
        return userOf(state, session);
    }

    static ShopState.Account userOf(ShopState state, ShopState.Session session) {
        ShopState.Account a = session == null || session.uid == null ? null : state.account(session.uid);
        if (a == null) {
            throw expired();
        }
        return a;
    }

    /** A reply with status 1. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        return o;
    }

    /** Refuses the request: status 0 with this message. */
    static Refused refuse(String msg) {
        return new Refused(0, msg);
    }

    /** Session or login unknown: status 911, the app asks to log in again. */
    static Refused expired() {
        return new Refused(911, "您的登录信息已过期，请重新登录");
    }

    /** Thrown by a handler (or the dispatcher) to answer with a status other than 1 and a msg. */
    static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String msg) {
            super(msg, null, false, false);
            this.status = status;
        }
    }
}
