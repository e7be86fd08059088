/*
 * Passes each touch on the view it is attached to straight to the results screen's pager,
 * returning whether the pager handled it.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class ResultTouchListener implements View.OnTouchListener {
    final SearchResultActivity activity;

    ResultTouchListener(SearchResultActivity searchresultactivity) {
        activity = searchresultactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.pager.dispatchTouchEvent(event);
    }
}
