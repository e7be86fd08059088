/*
 * Clips the image to a rounded rectangle the size of the view before the normal ImageView drawing
 * and restores the canvas afterwards.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * ImageView drawn with rounded corners (5dp).
 */
public class RoundAngleImageView extends ImageView {
    private final Path clipPath = new Path();
    float roundWidth, roundHeight;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundWidth = roundHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so it follows the current width and height after a
        // resize.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundWidth, roundHeight, Path.Direction.CW);
        // Saving and restoring around the clip keeps the rounded clip from reaching anything drawn
        // on this canvas later. The background is drawn before onDraw, so its corners are not
        // clipped.
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
