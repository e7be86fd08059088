/*
 * Builds five star TextViews as children in a horizontal row. setNumber colours them by their
 * index, and onClick turns the index of the tapped child into a new number. The child order is the
 * star order, so no views other than the stars may be added.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars, the first getNumber() of them lit. After setClickListeners a tap on a star
 * sets the number to that star's place, so the user can give a score.
 */
public class StarsView extends LinearLayout implements View.OnClickListener {
    private static final int STAR_COUNT = 5;
    private int number;

    public StarsView(Context context) {
        super(context);
        addStars();
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addStars();
    }

    private void addStars() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(getContext());
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            addView(star);
        }
        // Starts with every star grey.
        setNumber(0);
    }

    public int getNumber() {
        return number;
    }

    /**
     * The number is not clamped: 7 lights all five stars, and 0 or a negative value lights none,
     * while getNumber still returns the value as given.
     */
    public void setNumber(int number) {
        this.number = number;
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < number ? 0xffff9900 : 0xffcccccc);
        }
    }

    public void setClickListeners() {
        for (int i = 0; i < STAR_COUNT; i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The child index is 0-based, so a tap on the third star gives index 2 and a score of 3,
        // which lights the first three stars.
        setNumber(indexOfChild(v) + 1);
    }
}
