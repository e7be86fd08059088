/*
 * Closes the given popup when the back key reaches the view this listener is attached to. It
 * returns true so the event is consumed; other keys return false and pass on.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class SecondPopupKeyListener implements View.OnKeyListener {
    SecondPopupKeyListener(FirmOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
            return true;
        }
        else {
            return false;
        }
    }

    final FirmOrderActivity activity;
    private final PopupWindow popupWindow;
}
