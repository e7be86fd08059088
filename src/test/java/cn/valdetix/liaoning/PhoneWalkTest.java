/*
 * Walks the app by simulated touches on a 360 by 740 dp phone, from the launcher through the tabs,
 * search, sign-in and a points dialog. Every touch goes through touch, which checks that the
 * control is shown, sized, whole on screen and hit at its centre, then dispatches a down and an up
 * there and idles the main looper. Robolectric only records the activities the app starts, so open
 * builds each one from its recorded intent.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app on a phone of 360 by 740 dp, walked by touch from the launcher: the tabs, search, sign-in,
 * Mine and a dialog. Each control touched must have a size, lie whole on the screen and take the touch
 * at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** The view a finger at (x, y) reaches: the topmost one there that takes touches. */
    private static View touched(View v, int x, int y) {
        Rect r = new Rect();
        // A view counts only if it is VISIBLE and its on-screen rectangle contains the point;
        // otherwise none of its children are searched.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        // Children are tried from last to first because later children draw on top; a plain view
        // starts i at -1, so the loop is skipped.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View c = touched(((ViewGroup) v).getChildAt(i), x, y);
            if (c != null) {
                return c;
            }
        }
        // A view that takes no touches returns null, so its parent goes on to lower siblings and
        // then to itself.
        return v.isClickable() || v.hasOnClickListeners() ? v : null;
    }

    /** Touches v in the window root: it has a size, shows whole, and the touch lands on it or inside it. */
    static void touch(View root, View v) {
        // Ids of zero or less, such as View.NO_ID, have no resource entry name, so the class name
        // labels the messages.
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        Rect shown = new Rect();
        assertTrue(name + " is shown", v.isShown());
        assertTrue(name + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
        // The visible rectangle must match the full width and height, so a control clipped by the
        // screen edge or by a scrolling parent fails here.
        assertTrue(name + " lies whole on the screen", v.getGlobalVisibleRect(shown)
                && shown.width() == v.getWidth() && shown.height() == v.getHeight());
        View hit = touched(root, shown.centerX(), shown.centerY());
        // Climbs from the hit view up to v; a null hit, or reaching the window root whose parent
        // is not a View, means something else takes the touch.
        for (View p = hit; p != v; p = (View) p.getParent()) {
            assertTrue(name + " is covered by " + hit, p != null && p.getParent() instanceof View);
        }
        // Down and up share the down time t, and the up follows 60 ms later, so the pair is a
        // short tap.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
        // Idling runs the click that View posts on ACTION_UP before the caller checks what it
        // started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(Activity a, View v) {
        touch(a.getWindow().getDecorView(), v);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent i) throws Exception {
        // The intent must name a component class; visible attaches the window so that views get
        // sizes that touch can check.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().visible().get();
    }

    private static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        touch(a, field);
        field.setText(text);
    }

    @Test
    public void theTabsSearchSignInMineAndADialogAreReachedByTouch() throws Exception {
        shop.handshake();
        ShopServerRule.prefs().setCity("沈阳市");
        ShopServerRule.prefs().setCityId("107");
        Application app = RuntimeEnvironment.getApplication();
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible().get();
        // The launcher's started intent is taken only once the launcher is finishing.
        Wait.idleMainLooperUntil(start::isFinishing, 20_000);
        MainActivity main = open(shadowOf(start).getNextStartedActivity());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomepageFragment");
        // The wait ends once the home view holds a clickable 团购 entry; the same home reference is
        // touched again after the tabs are switched back.
        Wait.idleMainLooperUntil(() -> home.getView() != null && HomePageTest.clickable(home.getView(), "团购") != null, 15_000);

        touch(main, HomePageTest.clickable(home.getView(), "团购"));
        // getNextStartedActivity removes the intent it returns, so each check sees what the touch
        // just before started.
        assertEquals(GroupBuyingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        touch(main, HomePageTest.clickable(home.getView(), "食材百科"));
        assertNotNull(shadowOf(main).getNextStartedActivity());

        touch(main, main.findViewById(R.id.btn_bottom2));
        assertEquals("CommodityClassificationFragment2", main.currentFragmentName);
        touch(main, main.findViewById(R.id.text_search));
        Activity search = open(shadowOf(main).getNextStartedActivity());
        type(search, R.id.et_search_input, "苹果");
        touch(search, search.findViewById(R.id.btn_search));
        Activity results = open(shadowOf(search).getNextStartedActivity());
        assertEquals(SearchResultActivity.class, results.getClass());
        touch(results, results.findViewById(R.id.back));
        assertTrue(results.isFinishing());

        touch(main, main.findViewById(R.id.btn_bottom4));
        // The fourth tab is expected to start sign-in for a result, and that intent is kept so the
        // result can be delivered by hand.
        ShadowActivity.IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        Activity login = open(toLogin.intent);
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_pwd, "liaoning123");
        touch(login, login.findViewById(R.id.btn_login));
        Wait.idleMainLooperUntil(login::isFinishing, 10_000);
        // Activities built separately are not linked, so the OK result is handed to main directly,
        // after which the cart fragment must be current.
        shadowOf(main).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        assertEquals("ShoppingCartFragment", main.currentFragmentName);

        touch(main, main.findViewById(R.id.btn_bottom5));
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("MineFragment");
        Wait.idleMainLooperUntil(() -> mine.getView() != null && HomePageTest.clickable(mine.getView(), "我的订单") != null, 15_000);
        touch(main, HomePageTest.clickable(mine.getView(), "我的订单"));
        assertEquals(MyOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        touch(main, HomePageTest.clickable(mine.getView(), "站内信"));
        assertNotNull(shadowOf(main).getNextStartedActivity());

        // Going back to the first tab shows the home view again, so its 每日签到 entry can pass the
        // on-screen checks.
        touch(main, main.findViewById(R.id.btn_bottom1));
        touch(main, HomePageTest.clickable(home.getView(), "每日签到"));
        Wait.idleMainLooperUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_points_num) != null, 10_000);
        android.app.Dialog points = ShadowDialog.getLatestDialog();
        // The dialog has its own window, so its decor view is the root both for finding 确定 and for
        // touching it.
        touch(points.getWindow().getDecorView(), HomePageTest.clickable(points.getWindow().getDecorView(), "确定"));
        Wait.idleMainLooperUntil(() -> !points.isShowing(), 10_000);
    }
}
