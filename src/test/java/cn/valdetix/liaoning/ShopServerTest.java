/*
 * Speaks to the server alone, with no app screen, by posting acts through ShopServerRule.post.
 * Data sealed with the wrong key gets a status other than 1 and a message. The user-auth endpoint
 * answers 911 to the device key and 1 to the userKEY from doLogin. The plain Application config
 * means NWApplication is not the application, so only the rule's proxy and server take part.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static cn.valdetix.liaoning.ShopServerRule.post;

import cn.valdetix.liaoning.util.KeyProvider;
import com.google.gson.JsonObject;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-in of the shop's server, spoken to as the app does: form posts through the proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShopServerTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @Test
    public void refusesDataSealedWithAnotherKey() throws IOException {
        // Sealed with an arbitrary key, so the server cannot read the device's JSON.
        JsonObject wrongAuth = post("http://api.m.sample.example/auth.api.php?act=deviceAuth", null,
                "not the built-in key", "{\"deviceSN\":\"35-1\",\"deviceMobile\":\"\"}");
        assertNotEquals(1, wrongAuth.get("status").getAsInt());
        assertTrue(wrongAuth.get("msg").getAsString().length() > 0);

        String sid = deviceAuth().get("SID").getAsString();
        // The SID is valid, but the data act is sealed with the built-in key instead of the
        // session's device key, so it is refused too.
        JsonObject wrongData = post("http://api.m.sample.example/data.api.php", sid,
                KeyProvider.getKey("YOUR_DEVICE_KEY"), "{\"act\":\"get_site_bg_color\"}");
        assertNotEquals(1, wrongData.get("status").getAsInt());
        assertTrue(wrongData.get("msg").getAsString().length() > 0);
    }

    @Test
    public void loginHandsOutTheUserKeyOfTheAuthEndpoints() throws IOException {
        JsonObject auth = deviceAuth();
        String sid = auth.get("SID").getAsString();
        String deviceKey = auth.get("deviceKEY").getAsString();
        String jpush = "{\"act\":\"reg_jpush\",\"mobile_type\":\"2\",\"uid\":\"10001\",\"jpush_uid\":\"jp-7\"}";
        // Before login, the device key on the user-auth endpoint gets status 911 rather than 1.
        assertEquals(911, post("https://api.shop.example/userAuth.api.php", sid, deviceKey, jpush)
                .get("status").getAsInt());

        JsonObject login = post("https://api.m.shop.example/user.api.php", sid, deviceKey,
                "{\"act\":\"doLogin\",\"accountName\":\"13800000001\",\"accountPassword\":\"liaoning123\"}");
        assertEquals(1, login.get("status").getAsInt());
        assertEquals("10001", login.get("uid").getAsString());
        String userKey = login.get("userKEY").getAsString();
        // The same act sealed with the userKEY from doLogin succeeds.
        assertEquals(1, post("https://api.shop.example/userAuth.api.php", sid, userKey, jpush)
                .get("status").getAsInt());
    }

    private static JsonObject deviceAuth() throws IOException {
        return post("https://api.m.shop.example/auth.api.php?act=deviceAuth", null,
                KeyProvider.getKey("YOUR_DEVICE_KEY"), "{\"deviceSN\":\"35-1\",\"deviceMobile\":\"\"}");
    }
}
