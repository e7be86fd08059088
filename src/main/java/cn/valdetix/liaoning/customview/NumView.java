/*
 * Builds its three children in code: two TextView buttons with this view as their click listener,
 * and a number field supplied through the package-private constructor so NumView2 can use an
 * EditText. The count lives in number and setNumber mirrors it into the field.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.graphics.Color;

/**
 * Quantity picker: a minus button, the number and a plus button. The buttons step the number
 * between 1 and 99; screens that must ask the server first put their own click listeners on
 * getPlus() and getMinus() instead.
 */
public class NumView extends LinearLayout implements View.OnClickListener {
    private static final int MIN = 1;
    private static final int MAX = 99;

    private TextView minus;
    private TextView plus;
    final TextView numberText;
    private int number = MIN;

    public NumView(Context context) {
        this(context, null);
    }

    public NumView(Context context, AttributeSet attrs) {
        this(context, attrs, new TextView(context));
    }

    NumView(Context context, AttributeSet attrs, TextView numberText) {
        super(context, attrs);
        this.numberText = numberText;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 30dp in pixels sets the square buttons and the row height; size * 4 / 3 gives the number
        // field a minimum width of about 40dp.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());
        minus = createButton("\uff0d");
        numberText.setGravity(Gravity.CENTER);
        numberText.setMinWidth(size * 4 / 3);
        numberText.setTextColor(0xff333333);
        numberText.setBackgroundColor(Color.TRANSPARENT);
        numberText.setPadding(0, 0, 0, 0);
        numberText.setText(String.valueOf(number));
        plus = createButton("\uff0b");
        addView(minus, size, size);
        addView(numberText, LayoutParams.WRAP_CONTENT, size);
        addView(plus, size, size);
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xff666666);
        button.setOnClickListener(this);
        return button;
    }

    public TextView getMinus() {
        return minus;
    }

    public TextView getPlus() {
        return plus;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Takes any value without clamping, so callers can show numbers outside 1 to 99.
     */
    public void setNumber(int number) {
        this.number = number;
        numberText.setText(String.valueOf(number));
    }

    @Override
    public void onClick(View v) {
        // Goes through getNumber, so NumView2's typed value counts; its empty field gives -1, and
        // plus then sets max(0, 1) = 1.
        int current = getNumber();
        // Out-of-range values snap back: from 150, minus gives min(149, 99) = 99, and from 0, plus
        // gives 1. At 99 plus does nothing, and at 1 minus does nothing.
        if (v == plus && current < MAX) {
            setNumber(Math.max(current + 1, MIN));
        } else if (v == minus && current > MIN) {
            setNumber(Math.min(current - 1, MAX));
        }
    }
}
