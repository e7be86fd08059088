/*
 * Checks MainActivity's bottom tabs under Robolectric. startMainScreen and shown are shared with
 * the other screen tests. startMainScreen brings the app to the state it has after start-up: a
 * server session and a chosen city. shown flushes pending fragment transactions and asserts that
 * the tagged fragment is visible and matches currentFragmentName. For a logged-out user, the cart
 * and mine tabs start LoginActivity for a result and leave the current tab in place. Returning a
 * login result then opens the requested tab. A separate test opens the cart through the
 * pendingCartOpen flag and an onResume pass.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import cn.valdetix.liaoning.util.AppPrefs;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The main screen's tabs: each shows its fragment; Cart and Mine ask a logged-out user to log in first. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private ActivityController<MainActivity> controller;

    @After
    public void closeMainScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The app after start-up with a city chosen: what StartActivity leaves behind. */
    static ActivityController<MainActivity> startMainScreen(ShopServerRule shop) throws Exception {
        // startApp has to come before prefs, which reads through the started application.
        ShopServerRule.startApp();
        AppPrefs prefs = ShopServerRule.prefs();
        // The handshake happens only when no sid is stored yet, so a session that a test already
        // set up is kept.
        if (prefs.getSid() == null) {
            shop.handshake();
        }
        // The city and city id are written before buildActivity, so they are in place when setup()
        // runs the activity's lifecycle.
        prefs.setCity("沈阳市");
        prefs.setCityId("107");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static Fragment shown(MainActivity main, String tag) {
        FragmentManager fragments = main.getSupportFragmentManager();
        // A tab click commits its fragment transaction asynchronously. Executing pending
        // transactions makes the new fragment findable and visible before the assertions run.
        fragments.executePendingTransactions();
        Fragment f = fragments.findFragmentByTag(tag);
        assertTrue(tag + " is shown", f != null && f.isVisible());
        // The activity's own record of the current tab must agree with the fragment manager, not
        // only the visible fragment.
        assertEquals(tag, main.currentFragmentName);
        return f;
    }

    @Test
    public void tabsShowTheirFragmentsAndTheCartAndMineAskToLogInFirst() throws Exception {
        controller = startMainScreen(shop);
        MainActivity main = controller.get();
        Fragment home = shown(main, "HomepageFragment");

        main.findViewById(R.id.btn_bottom2).performClick();
        shown(main, "CommodityClassificationFragment2");
        assertFalse(home.isVisible());

        main.findViewById(R.id.btn_bottom4).performClick();
        ShadowActivity.IntentForResult cartLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), cartLogin.intent.getComponent().getClassName());
        assertEquals(9, cartLogin.requestCode);
        main.findViewById(R.id.btn_bottom5).performClick();
        ShadowActivity.IntentForResult mineLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), mineLogin.intent.getComponent().getClassName());
        assertEquals(8, mineLogin.requestCode);
        shown(main, "CommodityClassificationFragment2");

        shop.logIn();
        // The user is logged in before the mine tab's login result is delivered. RESULT_OK with
        // request code 8 is then expected to switch to MineFragment.
        shadowOf(main).receiveResult(mineLogin.intent, Activity.RESULT_OK, null);
        shown(main, "MineFragment");
        main.findViewById(R.id.btn_bottom4).performClick();
        shown(main, "ShoppingCartFragment");
        main.findViewById(R.id.btn_bottom1).performClick();
        // Going back to the first tab must return the same HomePageFragment instance, so the home
        // fragment is kept across tab switches, not recreated.
        assertEquals(home, shown(main, "HomepageFragment"));
    }

    @Test
    public void anotherScreenCanAskTheMainScreenToOpenTheCart() throws Exception {
        controller = startMainScreen(shop);
        shop.logIn();
        MainActivity main = controller.get();
        // The flag is set through the application's reference to the main activity. The pause and
        // resume pass afterwards gives onResume the chance to act on it and show the cart.
        NWApplication.getInstance().getMainActivity().pendingCartOpen = true;
        controller.pause().resume();
        shown(main, "ShoppingCartFragment");
        // A count of 3 is expected to appear as the text "3" on the cart badge.
        main.setCartCount(3);
        assertEquals("3", ((android.widget.TextView) main.findViewById(R.id.textview_cart_goods_num)).getText().toString());
    }
}
