/*
 * Closes BuyerActivity's specification popup when the back key reaches the view this listener is
 * attached to.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final BuyerActivity activity;

    BackKeyListener(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // There is no action check, so both the down and up events of back are consumed; other
        // keys return false and pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 让窗口消失
            activity.specPopup.dismiss();
            return true;
        }
        return false;
    }
}
