/*
 * Stores the uptime at which the countdown ends, and run redraws the remaining time and posts
 * itself again for the next change of the shown second. Setting a new time cancels the pending
 * tick before starting a new chain.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Countdown shown as HH:MM:SS that goes down once a second until 00:00:00. It ticks only while
 * attached to a window, but always shows the time left from the moment setTime was called.
 */
public class TimeTextView4 extends TextView implements Runnable {
    // SystemClock.uptimeMillis() at which the countdown reaches zero.
    private long endTime;
    // Told once when the countdown reaches zero (TimeTextView2 goes on to its end time).
    OnActionListener finishListener;

    public TimeTextView4(Context context) {
        super(context);
    }

    public TimeTextView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(long hours, long minutes, long seconds) {
        // 1 hour 2 minutes 3 seconds gives 3723 seconds, so the end is 3,723,000 ms after now.
        // uptimeMillis does not advance in deep sleep.
        endTime = SystemClock.uptimeMillis() + ((hours * 60 + minutes) * 60 + seconds) * 1000;
        // Without this, the old chain of ticks would go on beside the new one.
        removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        long left = endTime - SystemClock.uptimeMillis();
        // Whole seconds rounded up, so 00:00:00 shows only when the time is really over.
        long seconds = left > 0 ? (left + 999) / 1000 : 0;
        // Hours are only padded to two digits, so 100 hours or more shows three digits.
        setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        if (left > 0) {
            // The delay lands on the moment the shown value drops by one: left 1500 ms with 2
            // shown waits 500 ms, when 1000 ms are left and 1 is shown.
            postDelayed(this, left - (seconds - 1) * 1000);
        } else if (finishListener != null) {
            finishListener.onAction();
        }
    }
}
