/*
 * Touch listener that passes every event on its view to activity.viewPager and returns whether the
 * pager consumed it. This lets the pager be swiped from another view.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener2 implements View.OnTouchListener {
    final BuyerActivity activity;
    TouchForwardListener2(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.viewPager.dispatchTouchEvent(event);
    }
}
