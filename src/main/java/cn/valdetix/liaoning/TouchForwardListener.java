/*
 * Passes every touch on the view it is set on to viewPager and returns whatever viewPager's
 * dispatchTouchEvent returns. The view's own onTouchEvent runs only when the pager returns false.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener {
    final BuyNowContentActivity activity;

    TouchForwardListener(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        return activity.viewPager.dispatchTouchEvent(motionevent);
    }
}
