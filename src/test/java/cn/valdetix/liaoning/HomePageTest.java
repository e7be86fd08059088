/*
 * Drives the home tab of MainActivity under Robolectric against the server that ShopServerRule
 * provides. One test checks that the banner pager and the saved province come from that server,
 * and that tapping the first goods image starts BuyerActivity for that goods. The other test logs
 * in and taps the daily sign-in twice: the first tap shows a points dialog, the second a toast.
 * Both tests first idle the main looper until the sign-in text appears, because the page fills in
 * only after the server answers. closeMainScreen tears the activity down after each test.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.valdetix.liaoning.fragment.HomePageFragment;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab: banners and slots from the stand-in, a slot's link, the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /**
     * Set by each test. It stays null when a test fails before the main screen starts, which is
     * why closeMainScreen checks it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeMainScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The view holding this text, and the first ancestor that takes clicks. */
    static View clickable(View root, String text) {
        View found = find(root, text);
        // The matched TextView is usually a label without its own listener, so this climbs parents
        // until one has a click listener. The result is null when no view holds the text or no
        // ancestor takes clicks.
        while (found != null && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }

    /**
     * Depth-first search in child order that returns the first matching TextView. contentEquals
     * compares characters, so styled or spanned text still matches a plain String.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void bannersAndSlotsComeFromTheShopAndASlotOpensItsGoods() throws Exception {
        controller = MainTabsTest.startMainScreen(shop);
        MainActivity main = controller.get();
        HomePageFragment home = (HomePageFragment) MainTabsTest.shown(main, "HomepageFragment");
        ViewGroup page = (ViewGroup) home.getView();
        // The sign-in text is used as the signal that the server's home data has been bound; the
        // check gives up at the 10_000 limit.
        Wait.idleMainLooperUntil(() -> find(page, "每日签到") != null, 10_000);
        android.support.v4.view.ViewPager banners = page.findViewById(R.id.pager_banner);
        assertEquals(2, banners.getAdapter().getCount());
        // The test expects the province to be in AppPrefs once the home data has loaded. It
        // differs from the city that startMainScreen writes.
        assertEquals("辽宁省", ShopServerRule.prefs().getProvince());

        View goods = page.findViewById(R.id.image1);
        goods.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyerActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent carries the goods as a Bundle extra, and that bundle's goods_attr_id
        // for the first slot is expected to be 201.
        assertEquals("201", opened.getBundleExtra("goods").getString("goods_attr_id"));
    }

    @Test
    public void theDailySignInAddsPointsOnceAndSaysSoTheSecondTime() throws Exception {
        // Logs in before the screen starts, so the sign-in request goes out under a user session.
        shop.logIn();
        controller = MainTabsTest.startMainScreen(shop);
        MainActivity main = controller.get();
        View page = MainTabsTest.shown(main, "HomepageFragment").getView();
        Wait.idleMainLooperUntil(() -> find(page, "每日签到") != null, 10_000);

        clickable(page, "每日签到").performClick();
        // Waits for both a dialog and its points text view. Without the second check, an older
        // dialog or one still being inflated could be picked up.
        Wait.idleMainLooperUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_points_num) != null, 10_000);
        Dialog points = ShadowDialog.getLatestDialog();
        assertTrue(points.isShowing());
        assertEquals("您共有205积分", ((TextView) points.findViewById(R.id.text_points_num)).getText().toString());

        // The dialog is dismissed first so that the second tap starts from a clear screen. A
        // repeat sign-in shows a toast, not another dialog.
        points.dismiss();
        clickable(page, "每日签到").performClick();
        Wait.idleMainLooperUntil(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }
}
