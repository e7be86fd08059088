/*
 * Drives the account screens under Robolectric against the local server that ShopServerRule
 * provides. Each test opens screens with open and fills fields with type, then clicks a button. It
 * then uses Wait.idleMainLooperUntil to wait for a toast, a finishing activity or a newly started
 * one, and checks both AppPrefs and the server's ShopState. startApp runs before each test: it
 * starts the app, keeps its AppPrefs and calls the rule's handshake, after which sessions are
 * looked up by prefs.getSid(). logIn and jpush post straight to the server to check what it now
 * accepts, apart from the UI.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.valdetix.liaoning.server.ShopState;
import cn.valdetix.liaoning.util.AppPrefs;
import com.google.gson.JsonObject;
import java.io.IOException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, bind a phone, reset and change the password, log out, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Limit passed to every Wait.idleMainLooperUntil call.
     */
    private static final long WAIT = 10_000;

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private AppPrefs prefs;

    @Before
    public void startApp() throws IOException {
        ShopServerRule.startApp();
        prefs = NWApplication.getInstance().getPrefs();
        shop.handshake();
    }

    @Test
    public void logInWithAccountAndPassword() throws Exception {
        // A wrong password comes first: the failure toast must arrive, no uid may be stored, and
        // the screen must stay open for the retry.
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_pwd, "not-the-password");
        login.findViewById(R.id.btn_login).performClick();
        Wait.idleMainLooperUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertNull(prefs.getUid());
        assertFalse(login.isFinishing());

        // The same screen then logs in with the right password; success finishes it with RESULT_OK
        // and the server session holds the same uid.
        type(login, R.id.edit_pwd, "liaoning123");
        login.findViewById(R.id.btn_login).performClick();
        Wait.idleMainLooperUntil(login::isFinishing, WAIT);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("10001", prefs.getUid());
        assertEquals("10001", shop.server().state().session(prefs.getSid()).uid);
        // reg_jpush posted with the stored user key must answer status 1, showing the login stored
        // a key the server accepts.
        assertEquals(1, jpush(prefs.getUserKey()).get("status").getAsInt());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() {
        // Both empty-field checks fire before any request, so the toast is already there right
        // after the click, with no waiting.
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.edit_phone, "13800000001");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_phone, "");
        type(login, R.id.edit_pwd, "liaoning123");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("账号不能为空！", ShadowToast.getTextOfLatestToast());
        // A null latest dialog shows that neither click opened a progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.btn_register).performClick();
        // The register screen is started for a result, and its intent is kept to deliver that
        // result back at the end.
        IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = open(RegisterActivity.class, toRegister.intent);
        type(register, R.id.edit_phone, "13700000077");
        register.findViewById(R.id.sendcode).performClick();
        // Waiting for the second step to start also means the server has recorded the code sent to
        // the phone.
        Wait.idleMainLooperUntil(() -> shadowOf(register).peekNextStartedActivityForResult() != null, WAIT);
        String code = shop.server().state().codeSentTo("13700000077");
        assertNotNull(code);
        IntentForResult toSecond = shadowOf(register).getNextStartedActivityForResult();
        RegisterSecondActivity second = open(RegisterSecondActivity.class, toSecond.intent);
        assertEquals("13700000077", second.phoneEdit.getText().toString());

        // Picks a code that surely differs from the real one: 111111 when the sent code is 000000,
        // otherwise 000000.
        type(second, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        type(second, R.id.edit_setpwd, "secret88");
        type(second, R.id.edit_surepwd, "secret88");
        second.findViewById(R.id.submit).performClick();
        Wait.idleMainLooperUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertNull(prefs.getUid());

        type(second, R.id.edit_code, code);
        second.findViewById(R.id.submit).performClick();
        Wait.idleMainLooperUntil(second::isFinishing, WAIT);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // After registering, the stored uid must match the server session and a direct login with
        // the new password must return the same uid.
        assertEquals(prefs.getUid(), shop.server().state().session(prefs.getSid()).uid);
        assertEquals(prefs.getUid(), logIn("13700000077", "secret88").get("uid").getAsString());
        // Results are delivered back step by step: the register screen finishes on RESULT_OK, then
        // the login screen sets RESULT_OK itself.
        shadowOf(register).receiveResult(toSecond.intent, Activity.RESULT_OK, null);
        assertTrue(register.isFinishing());
        shadowOf(login).receiveResult(toRegister.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void qqSignInThatNeedsAPhoneBindsItAndLogsIn() throws Exception {
        // The ShareSDK platform store is filled as a QQ authorization would leave it, so the QQ
        // button has an openid and profile to send.
        PlatformDb qq = ShareSDK.getPlatform(QQ.NAME).getDb();
        qq.put("userID", "qq-openid-7");
        qq.put("nickname", "小Q");
        qq.put("icon", "");
        qq.put("gender", "女");
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.qq).performClick();
        Wait.idleMainLooperUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null, WAIT);
        IntentForResult toBind = shadowOf(login).getNextStartedActivityForResult();
        // The bind screen must be started with request code 19 and carry the openid.
        assertEquals(19, toBind.requestCode);
        assertEquals("qq-openid-7", toBind.intent.getStringExtra("openid"));

        oauthSetPhoneActivity bind = open(oauthSetPhoneActivity.class, toBind.intent);
        // On this screen editVerifyCode takes the phone number and editMobile takes the code, as
        // typed here.
        type(bind, R.id.editVerifyCode, "13800000001");
        bind.findViewById(R.id.sendButton).performClick();
        Wait.idleMainLooperUntil(() -> shop.server().state().codeSentTo("13800000001") != null, WAIT);
        type(bind, R.id.editMobile, shop.server().state().codeSentTo("13800000001"));
        bind.findViewById(R.id.submitButton).performClick();
        Wait.idleMainLooperUntil(() -> prefs.getUid() != null, WAIT);
        assertEquals("10001", prefs.getUid());
        // kept for the re-login at start
        assertFalse(prefs.isLoginType());
        assertEquals("qq-openid-7", prefs.getOpenid());
        // pageTip12 turning visible marks a successful bind; bindButton then finishes the screen
        // with RESULT_OK.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.pageTip12).getVisibility());
        bind.findViewById(R.id.bindButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        shadowOf(login).receiveResult(toBind.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // the binding holds: the next QQ sign-in logs straight in
        prefs.setUid(null);
        // Clearing both the stored uid and the session's uid forces a new sign-in, so the uid
        // coming back proves the server kept the binding.
        shop.server().state().session(prefs.getSid()).uid = null;
        LoginActivity again = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        again.findViewById(R.id.qq).performClick();
        Wait.idleMainLooperUntil(again::isFinishing, WAIT);
        assertEquals("10001", shop.server().state().session(prefs.getSid()).uid);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.btn_findpwd).performClick();
        FindPassWordActivity find = open(FindPassWordActivity.class, shadowOf(login).getNextStartedActivityForResult().intent);
        // The fields are swapped here too: verifyCodeEdit takes the phone and nPasswordEdit the
        // code.
        type(find, R.id.verifyCodeEdit, "13800000001");
        find.findViewById(R.id.send_code).performClick();
        // The wait ends once the screen has set its phoneNumber field after the send.
        Wait.idleMainLooperUntil(() -> find.phoneNumber != null, WAIT);
        type(find, R.id.nPasswordEdit, shop.server().state().codeSentTo("13800000001"));
        find.findViewById(R.id.submitView).performClick();
        IntentForResult toSet = shadowOf(find).getNextStartedActivityForResult();
        SetNewPassWordActivity set = open(SetNewPassWordActivity.class, toSet.intent);
        type(set, R.id.new_password, "brandnew66");
        type(set, R.id.confirm_password, "brandnew66");
        set.findViewById(R.id.next_button).performClick();
        Wait.idleMainLooperUntil(set::isFinishing, WAIT);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // Direct logins confirm the new password is accepted (status 1) and the old one refused
        // (status 0).
        assertEquals(1, logIn("13800000001", "brandnew66").get("status").getAsInt());
        assertEquals(0, logIn("13800000001", "liaoning123").get("status").getAsInt());
        shadowOf(find).receiveResult(toSet.intent, Activity.RESULT_OK, null);
        assertTrue(find.isFinishing());
    }

    @Test
    public void loggedInUserChangesThePassword() throws Exception {
        // shop.logIn puts the account in session before the screen opens.
        shop.logIn();
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class));
        // the fields are: old password, new password, the new one again
        type(reset, R.id.et_new_password, "not-the-old-one");
        type(reset, R.id.et_confirm_password, "changed77");
        type(reset, R.id.et_verify_code, "changed77");
        reset.findViewById(R.id.submit).performClick();
        // A wrong old password must bring the 原密码错误 toast.
        Wait.idleMainLooperUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), WAIT);

        // Only the old-password field changes; the other two still hold changed77.
        type(reset, R.id.et_new_password, "liaoning123");
        reset.findViewById(R.id.submit).performClick();
        Wait.idleMainLooperUntil(reset::isFinishing, WAIT);
        assertEquals(1, logIn("13800000001", "changed77").get("status").getAsInt());
        assertEquals(0, logIn("13800000001", "liaoning123").get("status").getAsInt());
        // the re-login at start uses the stored password
        assertEquals("changed77", prefs.getPwd());
    }

    @Test
    public void anExpiredLoginShowsTheDialogWhoseButtonsLogOut() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs once for each dialog button; both must log out, and after the second pass the main
        // screen opens the login screen.
        for (int button : new int[] {R.id.previous, R.id.next}) {
            // logged in on the device, but the stand-in's session has no user: it answers 911
            prefs.setUid("10001");
            prefs.setUserKey("expired-key");
            prefs.setPwd("liaoning123");
            // MainActivity is paused while the password screen is on top and resumed after the
            // dialog, as it would be in the app.
            main.pause();
            ResetPasswordActivity reset = open(ResetPasswordActivity.class, new Intent(main.get(), ResetPasswordActivity.class));
            type(reset, R.id.et_new_password, "liaoning123");
            type(reset, R.id.et_confirm_password, "changed77");
            type(reset, R.id.et_verify_code, "changed77");
            reset.findViewById(R.id.submit).performClick();
            // The wait requires a dialog containing R.id.previous, so the progress dialog shown
            // first does not end it.
            Wait.idleMainLooperUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.previous) != null, WAIT);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("您的登录信息已过期，请重新登录", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
            dialog.findViewById(button).performClick();
            // Logging out must clear uid, user key and password and start MainActivity.
            Wait.idleMainLooperUntil(() -> prefs.getUid() == null, WAIT);
            assertNull(prefs.getUserKey());
            assertNull(prefs.getPwd());
            Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // Resetting the shadow dialogs keeps the next pass from finding this pass's dialog.
            ShadowDialog.reset();
            main.resume();
        }
        // the last button was "重新登录": back on the main screen, the login screen opens
        IntentForResult toLogin = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        // After the logout the same account logs in again.
        LoginActivity login = open(LoginActivity.class, toLogin.intent);
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_pwd, "liaoning123");
        login.findViewById(R.id.btn_login).performClick();
        Wait.idleMainLooperUntil(login::isFinishing, WAIT);
        assertEquals("10001", prefs.getUid());
    }

    @Test
    public void startLogsTheStoredAccountInAgain() throws Exception {
        // A stored account-and-password login (loginType true); launching must log it in on the
        // server again.
        prefs.setUid("10001");
        prefs.setLoginType(true);
        prefs.setAccountName("13800000001");
        prefs.setPwd("liaoning123");
        launch();
        ShopState.Session session = shop.server().state().session(prefs.getSid());
        // The session object is read before waiting, and the wait ends when its uid becomes 10001.
        Wait.idleMainLooperUntil(() -> "10001".equals(session.uid), WAIT);
        settle();
    }

    @Test
    public void startLogsTheStoredQqSignInAgain() throws Exception {
        // the QQ sign-in qq-openid-9 bound to the seed account's phone
        ShopServerRule.post("https://api.m.shop.example/user.api.php", prefs.getSid(), prefs.getDeviceKey(),
                "{\"act\":\"sendCode\",\"accountName\":\"13800000001\"}");
        // The code the server recorded for the phone is sent with oauthDoLogin, which binds openid
        // qq-openid-9 (openType 1) to that account.
        ShopServerRule.post("https://api.m.shop.example/user.api.php", prefs.getSid(), prefs.getDeviceKey(),
                "{\"act\":\"oauthDoLogin\",\"openid\":\"qq-openid-9\",\"openType\":\"1\",\"accountName\":\"13800000001\",\"code\":\""
                        + shop.server().state().codeSentTo("13800000001") + "\"}");
        ShopState.Session session = shop.server().state().session(prefs.getSid());
        // With the session's uid cleared and prefs set to a QQ sign-in (loginType false, openid,
        // openType), only a re-login by openid can set the uid back to 10001.
        session.uid = null;
        prefs.setUid("10001");
        prefs.setLoginType(false);
        prefs.setOpenid("qq-openid-9");
        prefs.setOpenType("1");
        launch();
        Wait.idleMainLooperUntil(() -> "10001".equals(session.uid), WAIT);
        settle();
    }

    /** Starts the app as the launcher does. */
    private static void launch() {
        // The package's launch intent is used as the launcher would send it, and StartActivity is
        // built with it.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(StartActivity.class, start).setup();
    }

    /** Lets the start screen's other requests finish here, not in the next test. */
    private void settle() throws InterruptedException {
        // Waits until the server has served nothing for more than a second (1_000_000_000 ns),
        // comparing System.nanoTime with lastServed.
        Wait.idleMainLooperUntil(() -> System.nanoTime() - shop.server().lastServed() > 1_000_000_000L, WAIT);
    }

    private JsonObject logIn(String account, String password) throws IOException {
        // Posts doLogin straight to the server with this device's sid and key and returns the
        // parsed reply.
        return ShopServerRule.post("https://api.m.shop.example/user.api.php", prefs.getSid(), prefs.getDeviceKey(),
                "{\"act\":\"doLogin\",\"accountName\":\"" + account + "\",\"accountPassword\":\"" + password + "\"}");
    }

    private JsonObject jpush(String userKey) throws IOException {
        // reg_jpush is sent with the given user key where logIn sends the device key, so the reply
        // tells whether that key is accepted.
        return ShopServerRule.post("https://api.shop.example/userAuth.api.php", prefs.getSid(), userKey,
                "{\"act\":\"reg_jpush\",\"mobile_type\":\"2\",\"uid\":\"" + prefs.getUid() + "\",\"jpush_uid\":\"jp-1\"}");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets the text directly with no key events; the screens read their fields when a button is
     * clicked.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
