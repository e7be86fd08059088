/*
 * Registers itself as the finish listener of the inner TimeTextView4. When the first countdown
 * reaches zero, onAction swaps the label and starts a second countdown from the stored length.
 * setTime must come before setEndTime, because setTime clears the stored length.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Countdown of a sale on its detail page. Before the sale, setTime gives the time to its start and
 * setEndTime its length; at the start the countdown goes on with the length and the label changes
 * to the time to the end.
 */
public class TimeTextView2 extends TimeTextView3 implements OnActionListener {
    private long[] endTime;

    public TimeTextView2(Context context) {
        this(context, null);
    }

    public TimeTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The countdown view calls onAction each time it reaches zero, so no other finish listener
        // may be set on it.
        timeView.finishListener = this;
    }

    @Override
    public void setTime(long hours, long minutes, long seconds) {
        // Clears any length left over from an earlier sale, so a plain countdown does not go on
        // into a second phase.
        endTime = null;
        super.setTime(hours, minutes, seconds);
    }

    public void setEndTime(long hours, long minutes, long seconds) {
        endTime = new long[] { hours, minutes, seconds };
    }

    @Override
    public void onAction() {
        if (endTime != null) {
            long[] time = endTime;
            // Cleared before the restart: a zero length calls onAction again at once, and a null
            // endTime ends that call.
            endTime = null;
            getTextView().setText("距结束剩余时间:");
            super.setTime(time[0], time[1], time[2]);
        }
    }
}
