/*
 * Forwards every touch on the view it is attached to into activity.pager, returning whether the
 * pager consumed it, so the pager responds to touches on that other view.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class ForwardTouchListener implements View.OnTouchListener {
    final SearchActivity activity;

    ForwardTouchListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.pager.dispatchTouchEvent(event);
    }
}
