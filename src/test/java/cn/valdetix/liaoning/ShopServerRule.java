package cn.valdetix.liaoning;

import android.app.Activity;
import android.provider.Settings;
import cn.valdetix.liaoning.fragment.HomePageFragment;
import cn.valdetix.liaoning.fragment.MineFragment;
import cn.valdetix.liaoning.fragment.ShoppingCartFragment;
import cn.valdetix.liaoning.server.ShopServer;
import cn.valdetix.liaoning.util.AppPrefs;
import cn.valdetix.liaoning.util.KeyProvider;
import cn.valdetix.liaoning.util.RequestEncryptor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in of the shop's server once (per class loader, so once per Robolectric sandbox),
 * resets its state to the seed before each test and makes it the JVM's http and https proxy, so the
 * app's fixed URLs reach it. The trust store for its certificate is set by the pom's argLine.
 */
public final class ShopServerRule extends ExternalResource {

    private static ShopServer server;

    @Override
    protected void before() throws Throwable {
        synchronized (ShopServerRule.class) {
            if (server == null) {
                server = new ShopServer();
            }
        }
        server.reset();
        String port = String.valueOf(server.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        // A phone always has an Android id; StartActivity falls back to it for the SN every request sends.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5d1f0c2a9b7e4f36");
    }

    /**
     * The next test starts as a new process would. The app's requests still under way are cancelled,
     * so their replies do not reach the next test's screens (Volley delivers on the main looper, which
     * the tests share), and the app's single fragments (home, cart, mine) are dropped, so the next
     * application and main screen make their own.
     */
    @Override
    protected void after() {
        if (RuntimeEnvironment.getApplication() instanceof NWApplication) {
            NWApplication.getInstance().getRequestQueue().cancelAll(request -> true);
        }
        try {
            for (Class<?> single : new Class<?>[] {HomePageFragment.class, MineFragment.class, ShoppingCartFragment.class}) {
                Field instance = single.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From here to the end of the test every request fails as with no network: the proxies lead to a closed port. */
    public static void networkFails() throws IOException {
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closed));
        System.setProperty("https.proxyPort", String.valueOf(closed));
    }

    public ShopServer server() {
        return server;
    }

    /** The app set up as StartActivity sets it up (NWApplication.initScreen: screen metrics, prefs). */
    public static Activity startApp() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        NWApplication.getInstance().initScreen(first);
        return first;
    }

    /** The app's preferences, the file NWApplication's AppPrefs reads. */
    public static AppPrefs prefs() {
        return new AppPrefs(RuntimeEnvironment.getApplication(), "ValdeTixUser");
    }

    /** This device has done the handshake: SN, SID and device key stored as the app stores them. */
    public JsonObject handshake() throws IOException {
        JsonObject auth = post("https://api.m.shop.example/auth.api.php?act=deviceAuth", null,
                KeyProvider.getKey("YOUR_DEVICE_KEY"), "{\"deviceSN\":\"test-device\",\"deviceMobile\":\"\"}");
        AppPrefs prefs = prefs();
        prefs.setSn("test-device");
        prefs.setSid(auth.get("SID").getAsString());
        prefs.setDeviceKey(auth.get("deviceKEY").getAsString());
        return auth;
    }

    /** After the handshake, the seed account logged in with doLogin, stored as LoginResponseListener2 stores it. */
    public JsonObject logIn() throws IOException {
        AppPrefs prefs = prefs();
        if (prefs.getSid() == null) {
            handshake();
        }
        JsonObject login = post("https://api.m.shop.example/user.api.php", prefs.getSid(), prefs.getDeviceKey(),
                "{\"act\":\"doLogin\",\"accountName\":\"13800000001\",\"accountPassword\":\"liaoning123\"}");
        prefs.setUid(login.get("uid").getAsString());
        prefs.setUserKey(login.get("userKEY").getAsString());
        prefs.setLoginType(true);
        prefs.setAccountName("13800000001");
        prefs.setPwd("liaoning123");
        return login;
    }

    /** Posts one act as the app does (form fields SID, SN, DATA) and reads the JSON reply. */
    public static JsonObject post(String url, String sid, String key, String json) throws IOException {
        String form = (sid == null ? "" : "SID=" + sid + "&SN=test-device&") + "DATA="
                + URLEncoder.encode(RequestEncryptor.encrypt(key, json), StandardCharsets.UTF_8) + "&";
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
