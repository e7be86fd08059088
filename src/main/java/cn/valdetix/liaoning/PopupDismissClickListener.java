/*
 * Click handler that dismisses the PopupWindow given to its constructor and does nothing else.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {

    private final PopupWindow popupWindow;

    final ForetasteCommondActivity activity;

    PopupDismissClickListener(ForetasteCommondActivity foretasteCommondActivity,
                              PopupWindow popupWindow) {
        this.activity = foretasteCommondActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
