/*
 * The start command (test code, not part of the app): `mvn -q test -Dtest=Launch`. It starts the
 * stand-in of the shop's server, launches the app under Robolectric from the manifest's launcher as a
 * phone would, lets it run against the stand-in and prints what each screen shows, with the requests
 * the app made. Where a screen waits for the user on a pager (the intro pages), it pages to the last
 * page and taps it, as a user would. Its name does not match surefire's test patterns, so the normal
 * test run leaves it out.
 */
package cn.valdetix.liaoning.server;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import cn.valdetix.liaoning.ShopServerRule;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    private static final int SCREENS = 3;

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private int logged;
    private int toasts;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no MAIN/LAUNCHER activity", intent);
        Activity activity = start(intent);
        for (int screen = 1; ; screen++) {
            settle();
            print(screen, activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && tapLastPage(activity)) {
                settle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    print(screen, activity);
                }
            }
            if (next == null || screen == SCREENS) {
                break;
            }
            activity = start(next);
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        System.out.println("\n>>> start " + name);
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper, its clock moving with real time, until the app has sent nothing for 2 s. */
    private void settle() throws InterruptedException {
        long begin = System.nanoTime();
        while (System.nanoTime() - begin < 30_000_000_000L
                && System.nanoTime() - Math.max(begin, shop.server().lastServed()) < 2_000_000_000L) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The user pages a pager to its last page and taps that page. */
    private boolean tapLastPage(Activity activity) {
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
            return false;
        }
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                System.out.println("\n>>> tap the last page (" + pager.getAdapter().getCount() + ") of the pager");
                page.performClick();
                return true;
            }
        }
        return false;
    }

    private void print(int screen, Activity activity) {
        synchronized (shop.server().log) {
            for (; logged < shop.server().log.size(); logged++) {
                System.out.println("  request: " + shop.server().log.get(logged));
            }
        }
        System.out.println("=== screen " + screen + ": " + activity.getClass().getName() + ", title \"" + activity.getTitle() + "\""
                + (activity.isFinishing() ? " (finishing)" : ""));
        printViews(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            printViews(dialog.getWindow().getDecorView(), "    ");
        }
        int shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        if (shown > toasts) {
            toasts = shown;
            System.out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    private void printViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id of no resource
            }
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            System.out.println(indent + "EditText" + id + " \"" + edit.getText() + "\" (hint \"" + edit.getHint() + "\")");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + id + " \"" + ((TextView) view).getText() + "\""
                    + (view.isClickable() ? " [tap]" : ""));
        } else if (view instanceof ImageView && !id.isEmpty()) {
            System.out.println(indent + "ImageView" + id + (view.isClickable() ? " [tap]" : ""));
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            System.out.println(indent + "ViewPager" + id + " page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
