/*
 * Launches whatever activity the manifest names as launcher and waits until the preferences hold a
 * device key. It then checks that the stored SID names a session on the server, and that the
 * session's device key equals the stored one. So the launch screen's handshake stores exactly what
 * the server issued.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import cn.valdetix.liaoning.server.ShopState;
import cn.valdetix.liaoning.util.AppPrefs;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @Test
    public void deviceAuthStoresTheSessionAndDeviceKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent rather than a named import, so this holds for
        // whichever activity the manifest marks as launcher.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        AppPrefs prefs = new AppPrefs(app, "ValdeTixUser");
        Wait.idleMainLooperUntil(() -> prefs.getDeviceKey() != null, 10_000);
        // Reads the server's own state rather than another request, so the comparison is with what
        // the server issued.
        ShopState.Session session = shop.server().state().session(prefs.getSid());
        assertNotNull(session);
        assertEquals(session.deviceKey, prefs.getDeviceKey());
    }
}
