/*
 * Never consumes a touch: it returns false for every action, so the view's own touch and click
 * handling still runs.
 */
package cn.valdetix.liaoning.fragment;

import android.view.MotionEvent;
import android.view.View;

class PassThroughTouchListener implements View.OnTouchListener {
    final HomeDataListener outer;

    PassThroughTouchListener(HomeDataListener homeDataListener) {
        this.outer = homeDataListener;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & 255) {
            default:
                return false;
        }
    }
}
