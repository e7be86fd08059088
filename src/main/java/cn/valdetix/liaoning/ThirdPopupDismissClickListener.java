/*
 * Click handler that closes the PopupWindow it was built with and leaves the order's selections
 * unchanged; the null check makes the click do nothing when no window was supplied.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.PopupWindow;

class ThirdPopupDismissClickListener implements View.OnClickListener {
    ThirdPopupDismissClickListener(FirmOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    final FirmOrderActivity activity;
    private final PopupWindow popupWindow;
}
