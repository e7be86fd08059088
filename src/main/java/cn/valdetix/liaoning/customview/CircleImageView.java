/*
 * Recomputes RoundAngleImageView's roundWidth and roundHeight whenever the view is resized.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView drawn as a circle (e.g. the user's head picture): corners rounded by half its size.
 */
public class CircleImageView extends RoundAngleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Takes the shorter side with float division, so w 80 and h 120 set both to 40f, and a
        // side of 81 gives 40.5f.
        roundWidth = roundHeight = Math.min(w, h) / 2f;
    }
}
