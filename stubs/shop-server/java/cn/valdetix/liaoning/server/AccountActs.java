/*
 * Stand-in of the shop's server: the account acts (log in, third-party log in with phone binding, SMS
 * codes, register, change and reset the password). An SMS code is kept in the state (smsCodes), which
 * is where a test reads it, as the phone's owner would read the SMS; replies never carry it.
 */
package cn.valdetix.liaoning.server;

import cn.valdetix.liaoning.util.RequestEncryptor;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class AccountActs {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("doLogin", AccountActs::login);
        acts.put("oauthDoLogin", AccountActs::oauthLogin);
        acts.put("sendCode", AccountActs::sendCode);
        acts.put("doSendPK", AccountActs::sendResetCode);
        acts.put("doReg", AccountActs::register);
        acts.put("changePassword", AccountActs::changePassword);
    }

    /** user.api.php: logs the account in on this session; the user key stays the account's. */
    static JsonObject login(Call c) {
        ShopState.Account a = c.state.accountNamed(c.str("accountName"));
        if (a == null || a.password == null || !a.password.equals(c.str("accountPassword"))) {
            throw Call.refuse("账号或密码错误");
        }
        return loggedIn(c, a);
    }

    /**
     * user.api.php: logs in the account a third-party sign-in (openType, openid) is bound to; status 2
     * when none is, so the app asks for a phone. With accountName and code (the phone and the SMS code
     * sent to it) it binds the sign-in to the phone's account, opening one for a new phone, and logs in.
     */
    static JsonObject oauthLogin(Call c) {
        String openType = c.str("openType");
        String openId = c.str("openid");
        if (openType == null || openType.isEmpty() || openId == null || openId.isEmpty() || openId.equals("null")) {
            throw Call.refuse("授权信息不完整");
        }
        String phone = c.str("accountName");
        if (phone == null) {
            for (ShopState.Account a : c.state.accounts) {
                if (a.openIds != null && openId.equals(a.openIds.get(openType))) {
                    return loggedIn(c, a);
                }
            }
            throw new Call.Refused(2, "请绑定手机号");
        }
        useCode(c, phone, c.str("code"));
        ShopState.Account a = c.state.accountNamed(phone);
        if (a == null) {
            a = newAccount(c.state, phone, null);
        }
        if (a.openIds == null) {
            a.openIds = new HashMap<>();
        }
        a.openIds.put(openType, openId);
        return loggedIn(c, a);
    }

    /** user.api.php: sends an SMS code to the phone (to register, or to bind a third-party sign-in). */
    static JsonObject sendCode(Call c) {
        sms(c.state, c.str("accountName"));
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "验证码已发送，请注意查收");
        // the app wants the field; the code itself goes by SMS only
        reply.addProperty("code", "");
        return reply;
    }

    /**
     * user.api.php: a forgotten password, step 1: sends an SMS code to the account's phone and hands out
     * the key that seals the changePassword of step 2 on this session.
     */
    static JsonObject sendResetCode(Call c) {
        String phone = c.str("accountName");
        if (c.state.accountNamed(phone) == null) {
            throw Call.refuse("该手机号尚未注册");
        }
        sms(c.state, phone);
        c.session.resetKey = ShopState.newKey();
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "验证码已发送，请注意查收");
        reply.addProperty("userKEY", c.session.resetKey);
        return reply;
    }

    /** user.api.php: opens an account for the phone that got the code, and logs it in. */
    static JsonObject register(Call c) {
        String phone = c.str("accountName");
        if (c.state.accountNamed(phone) != null) {
            throw Call.refuse("该手机号已注册");
        }
        String password = c.str("accountPassword");
        if (password == null || password.length() < 6) {
            throw Call.refuse("密码最少为6位");
        }
        useCode(c, phone, c.str("code"));
        return loggedIn(c, newAccount(c.state, phone, password));
    }

    /**
     * userAuth.api.php, two forms: the logged-in user's change (uid, oldPassword, newPassword), or the
     * reset of a forgotten one (accountName, code, newPassword) sealed with doSendPK's key.
     */
    static JsonObject changePassword(Call c) {
        String password = c.str("newPassword");
        if (password == null || password.length() < 6) {
            throw Call.refuse("密码最少为6位");
        }
        JsonObject reply = Call.ok();
        if (c.str("oldPassword") != null) {
            ShopState.Account a = c.user();
            if (!a.uid.equals(c.str("uid"))) {
                throw Call.expired();
            }
            if (a.password == null || !a.password.equals(c.str("oldPassword"))) {
                throw Call.refuse("原密码错误");
            }
            a.password = password;
            reply.addProperty("msg", "密码修改成功");
            return reply;
        }
        String phone = c.str("accountName");
        ShopState.Account a = c.state.accountNamed(phone);
        if (c.session.resetKey == null || a == null) {
            throw Call.refuse("请先获取验证码");
        }
        useCode(c, phone, c.str("code"));
        a.password = password;
        c.session.resetKey = null;
        reply.addProperty("msg", "密码重置成功，请重新登录");
        return reply;
    }

    /** The key that sealed DATA when it is the password reset's key of this session; else null. */
    static String resetKeyOf(String endpoint, ShopState.Session session, String data) {
        if (!endpoint.endsWith("Auth") || session.resetKey == null || data == null
                || RequestEncryptor.decrypt(session.resetKey, data) == null) {
            return null;
        }
        return session.resetKey;
    }

    private static JsonObject loggedIn(Call c, ShopState.Account a) {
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

    private static void sms(ShopState state, String phone) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw Call.refuse("手机号码格式错误");
        }
        state.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
    }

    /** Checks the code sent to the phone and uses it up. */
    private static void useCode(Call c, String phone, String code) {
        String sent = phone == null ? null : c.state.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw Call.refuse("验证码错误");
        }
        c.state.smsCodes.remove(phone);
    }

    private static ShopState.Account newAccount(ShopState state, String phone, String password) {
        int uid = 10000;
        for (ShopState.Account a : state.accounts) {
            uid = Math.max(uid, Integer.parseInt(a.uid));
        }
        ShopState.Account a = new ShopState.Account();
        a.uid = String.valueOf(uid + 1);
        a.name = phone;
        a.password = password;
        a.nickName = phone;
        state.accounts.add(a);
        return a;
    }
}
