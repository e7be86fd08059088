/*
 * Key listener for the order-comment activity. It closes the activity's picker popup when the back
 * key arrives and reports that key as handled, while every other key returns false.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;

class ActivityBackKeyListener implements android.view.View.OnKeyListener {
    final OrderCommondActivity activity;

    ActivityBackKeyListener(OrderCommondActivity orderCommondActivity) {
        activity = orderCommondActivity;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        // 4 is KeyEvent.KEYCODE_BACK. The key action is not checked, so both the press and the
        // release of one back key reach dismiss.
        if (i == 4) {
            activity.pickerPopup.dismiss();
            return true;
        } else {
            return false;
        }
    }
}
