/*
 * Stand-in of the shop's server: the account acts (log in).
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonObject;
import java.util.Map;

final class AccountActs {

    private AccountActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("doLogin", AccountActs::login);
    }

    /** user.api.php: logs the account in on this session; the user key stays the account's. */
    static JsonObject login(Call c) {
        ShopState.Account a = c.state.accountNamed(c.str("accountName"));
        if (a == null || !a.password.equals(c.str("accountPassword"))) {
            throw Call.refuse("账号或密码错误");
        }
        if (a.userKey == null) {
            a.userKey = ShopState.newKey();
        }
        c.session.uid = a.uid;
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "登录成功");
        reply.addProperty("uid", a.uid);
        reply.addProperty("userKEY", a.userKey);
        return reply;
    }
}
