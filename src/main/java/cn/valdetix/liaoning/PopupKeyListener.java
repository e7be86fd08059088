/*
 * Key listener that closes the given PopupWindow when the back key reaches its view.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupKeyListener implements View.OnKeyListener {

    private final PopupWindow popupWindow;

    final ForetasteCommondActivity activity;

    PopupKeyListener(ForetasteCommondActivity foretasteCommondActivity,
                     PopupWindow popupWindow) {
        this.activity = foretasteCommondActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity does not also handle it; any other
        // key returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
