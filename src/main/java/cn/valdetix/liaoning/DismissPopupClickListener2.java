/*
 * Click listener that closes the PopupWindow given at construction. onClick does not use the
 * activity reference it also keeps.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener2 implements android.view.View.OnClickListener {
    private final PopupWindow popupWindow;
    final OrderCommondActivity activity;

    DismissPopupClickListener2(OrderCommondActivity orderCommondActivity, PopupWindow popupWindow1) {
        activity = orderCommondActivity;
        popupWindow = popupWindow1;
    }

    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
