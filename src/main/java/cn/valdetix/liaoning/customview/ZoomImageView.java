/*
 * Keeps one Matrix that fitImage resets to a centred fit, onScale scales around the pinch focus
 * and onTouchEvent translates for one-finger drags. scale tracks the zoom on top of the fit, and
 * its value decides whether the parent may intercept touches. Any new drawable or size change
 * refits and resets the zoom.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture is fitted to the view and can be pinched up to four times larger and
 * dragged while enlarged. While enlarged the parent (a pager) may not take the drag.
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * The pinch zoom is clamped between 1 and this value.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    // Scale on top of the fitted size: 1 is fitted.
    private float scale = 1f;
    /**
     * The last touch position; each move translates by the difference from it.
     */
    private float lastX, lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // The detector calls onScaleBegin, onScale and onScaleEnd on this view.
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // fitImage also resets scale to 1, so a new picture always starts unzoomed.
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // The constructor's super call may set a drawable before the matrix exists.
        if (imageMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio and centres the picture: a 1000 by 500 drawable in a 500
        // by 500 view is halved to 500 by 250 and moved 125 px down.
        imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, so a pinch is seen even when the switch below
        // ignores the event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            lastX = event.getX();
            lastY = event.getY();
            // At a fitted scale the parent may still take the gesture, so a pager can swipe; when
            // zoomed in, it is told not to intercept.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
            break;
        case MotionEvent.ACTION_MOVE:
            // Drags move the picture only when zoomed, with one finger and no pinch going on, so a
            // pinch does not also pan.
            if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(imageMatrix);
            }
            // Updated on every move, even when nothing was dragged, so the first drag after a
            // pinch does not jump.
            lastX = event.getX();
            lastY = event.getY();
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // The finger left on the screen carries on the drag from where it is.
            int rest = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(rest);
            lastY = event.getY(rest);
            break;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The new scale is kept between 1 and 4: scale 3.5 times a factor of 1.5 gives 5.25, which
        // becomes 4.
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        if (newScale == 1f) {
            // Reaching 1 refits the picture instead of scaling, which also drops any panning.
            fitImage();
        } else {
            // The matrix is scaled by the ratio of new to old scale: from 2 to 3 it is a 1.5 step
            // around the pinch focus.
            imageMatrix.postScale(newScale / scale, newScale / scale, detector.getFocusX(), detector.getFocusY());
            scale = newScale;
            setImageMatrix(imageMatrix);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Once a pinch starts the parent is kept out even at scale 1, so the pager does not take a
        // two-finger gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
