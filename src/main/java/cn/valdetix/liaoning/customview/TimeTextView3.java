/*
 * Puts a grey label and a red TimeTextView4 side by side, vertically centred. setTime hands the
 * time straight to the countdown view.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A label (getTextView, e.g. "距结束") followed by a TimeTextView4 countdown.
 */
public class TimeTextView3 extends LinearLayout {
    private final TextView textView;
    /**
     * Package-private so TimeTextView2 can set the countdown's finish listener.
     */
    final TimeTextView4 timeView;

    public TimeTextView3(Context context) {
        this(context, null);
    }

    public TimeTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(0xff666666);
        addView(textView);
        timeView = new TimeTextView4(context);
        timeView.setTextColor(0xffe4393c);
        // 4dp of left padding keeps the time apart from the label.
        timeView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics()), 0, 0, 0);
        addView(timeView);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTime(long hours, long minutes, long seconds) {
        timeView.setTime(hours, minutes, seconds);
    }
}
