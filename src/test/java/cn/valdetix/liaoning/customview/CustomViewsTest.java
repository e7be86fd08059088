/*
 * Tests the app's custom views in a bare Robolectric Activity: the number stepper's bounds, two
 * countdown views driven by the paused main looper's clock, and the star rating view. The
 * countdowns are set as the content view, and the looper is idled once before any time is set.
 * Stars are counted as lit by their text colour.
 */
package cn.valdetix.liaoning.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void numViewStepsWithinOneToNinetyNine() {
        NumView numView = new NumView(activity);
        numView.setNumber(98);
        // Each bound is clicked twice: the first click reaches 99 (or 1 further down), and the
        // second must leave the number there.
        numView.getPlus().performClick();
        assertEquals(99, numView.getNumber());
        numView.getPlus().performClick();
        assertEquals(99, numView.getNumber());
        numView.setNumber(2);
        numView.getMinus().performClick();
        assertEquals(1, numView.getNumber());
        numView.getMinus().performClick();
        assertEquals(1, numView.getNumber());
    }

    @Test
    public void countdownShowsTimeLeftAndCountsDown() {
        TimeTextView3 countdown = new TimeTextView3(activity);
        activity.setContentView(countdown);
        shadowOf(Looper.getMainLooper()).idle();
        // 1:00:05 is 3605 s; the 6.5 s idled hold six whole ticks, which leave 3599 s, shown as
        // 00:59:59.
        countdown.setTime(1, 0, 5);
        assertEquals("01:00:05", countdown.timeView.getText().toString());
        // Half a second past the tick, as Robolectric's frames move the clock a little too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertEquals("00:59:59", countdown.timeView.getText().toString());
    }

    @Test
    public void countdownGoesOnToTheEndTimeAtTheStart() {
        TimeTextView2 countdown = new TimeTextView2(activity);
        activity.setContentView(countdown);
        shadowOf(Looper.getMainLooper()).idle();
        countdown.getTextView().setText("距开始剩余时间:");
        countdown.setTime(0, 0, 2);
        countdown.setEndTime(0, 1, 0);
        // The 2 s to the start run out within the 3.5 s. The view then changes the label and
        // counts from the end time of 60 s, and the remaining 1.5 s takes off one more second,
        // giving 00:00:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("距结束剩余时间:", countdown.getTextView().getText().toString());
        assertEquals("00:00:59", countdown.timeView.getText().toString());
    }

    @Test
    public void starsViewLightsItsNumberAndTakesATap() {
        StarsView stars = new StarsView(activity);
        stars.setNumber(3);
        assertEquals(3, litStars(stars));
        // Taps take effect only after setClickListeners; tapping the child at index 4 sets the
        // number to 5.
        stars.setClickListeners();
        stars.getChildAt(4).performClick();
        assertEquals(5, stars.getNumber());
        assertEquals(5, litStars(stars));
    }

    private static int litStars(StarsView stars) {
        int lit = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            // Only the exact opaque colour 0xffff9900 counts as lit; any other text colour does
            // not.
            if (((TextView) stars.getChildAt(i)).getCurrentTextColor() == 0xffff9900) {
                lit++;
            }
        }
        return lit;
    }
}
