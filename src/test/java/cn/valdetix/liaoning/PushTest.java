/*
 * Checks both routes a tapped notification takes: straight to the goods list while the main screen
 * runs, and through the start screen when it does not. Each test seeds the server through the
 * rule, hands NWReceiver the intent built by opened(), and waits on the main looper until the
 * goods list is started. Both tests store their main screen in controller, so closeMainScreen can
 * tear it down afterwards.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import cn.jpush.android.api.JPushInterface;
import cn.valdetix.liaoning.util.AppPrefs;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A tapped notification (push_type 3: a category's goods, push_link its id) opens the screen the route table names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private ActivityController<MainActivity> controller;

    @After
    public void closeMainScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static Intent opened() {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The payload JSON sits under the extra key the receiver reads. Push type 3 with link 2
        // should yield CommodityListActivity2 with ad_cate_id 2, which both tests assert.
        push.putExtra("cn.jpush.android.EXTRA", "{\"push_type\":3,\"push_link\":2,\"push_link_type\":0}");
        return push;
    }

    @Test
    public void whileTheMainScreenRunsTheNotificationOpensTheGoodsList() throws Exception {
        controller = MainTabsTest.startMainScreen(shop);
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is called directly with the application as its context, so whatever it
        // starts is recorded on the application's shadow, not on an activity's.
        new NWReceiver().onReceive(app, opened());
        Wait.idleMainLooperUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5_000);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(CommodityListActivity2.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("ad_cate_id", -1));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag must be present.
        assertTrue("started from the receiver's context", (list.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutTheMainScreenTheNotificationGoesThroughTheStartScreen() throws Exception {
        // No main screen exists yet. The app is set up, the device handshaken and a city stored,
        // so the start screen can continue on to the main screen without the city choice.
        ShopServerRule.startApp();
        shop.handshake();
        AppPrefs prefs = ShopServerRule.prefs();
        prefs.setCity("沈阳市");
        Application app = RuntimeEnvironment.getApplication();
        new NWReceiver().onReceive(app, opened());
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        // Here the receiver parks the push in the preferences instead of routing it. The main
        // screen reads type 3 and link 2 back once the start screen hands over.
        assertEquals(3, prefs.getPushType());
        assertEquals(2, prefs.getPushLink());

        StartActivity splash = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        Wait.idleMainLooperUntil(splash::isFinishing, 20_000);
        // The main screen is built from the intent the finished start screen left behind, not from
        // a fresh one.
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        Wait.idleMainLooperUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 10_000);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityListActivity2.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("ad_cate_id", -1));
        assertEquals(false, prefs.isNewsFlag());
    }
}
