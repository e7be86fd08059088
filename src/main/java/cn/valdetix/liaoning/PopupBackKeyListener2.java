/*
 * Key listener that closes the given PopupWindow on the back key and reports the key as consumed.
 * Other keys return false, so normal handling continues; the activity reference is not used in
 * onKey.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupBackKeyListener2 implements android.view.View.OnKeyListener {
    final OrderCommondActivity activity;
    private final PopupWindow popupWindow;

    PopupBackKeyListener2(OrderCommondActivity orderCommondActivity, PopupWindow popupWindow1) {
        activity = orderCommondActivity;
        popupWindow = popupWindow1;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        // Both the down and up events of one press match, so dismiss can run twice for a single
        // press.
        if (i == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
            return true;
        } else {
            return false;
        }
    }
}
