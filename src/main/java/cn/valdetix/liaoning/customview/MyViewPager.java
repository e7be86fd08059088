/*
 * Guards both of ViewPager's touch entry points the same way, so neither interception nor handling
 * crashes on such an event.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for pages of ZoomImageViews. A pinch on a page can leave the pager with a pointer id
 * it no longer finds, and ViewPager then throws "pointerIndex out of range"; such an event is
 * dropped here instead.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False leaves the event unconsumed.
            return false;
        }
    }
}
