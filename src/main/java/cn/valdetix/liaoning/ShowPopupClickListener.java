/*
 * Click handler for one picture slot. An empty slot opens the shared photo picker popup at the
 * bottom of the screen. A filled slot is stored as lastPicView and gets a freshly built popup from
 * createPickerPopup.
 */
package cn.valdetix.liaoning;

import android.view.Gravity;
import android.view.View;

import cn.valdetix.liaoning.customview.UrlImageView;

class ShowPopupClickListener implements View.OnClickListener {
    private final UrlImageView item;
    final OrderCommondActivity activity;

    ShowPopupClickListener(OrderCommondActivity orderCommondActivity, UrlImageView urlImageView) {
        this.activity = orderCommondActivity;
        this.item = urlImageView;
    }

    public void onClick(View view) {
        if (this.item.isNullable()) {
            this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            return;
        }
        // Must be set before the popup opens, since RemovePopupClickListener deletes whichever
        // view lastPicView names.
        this.activity.lastPicView = this.item;
        this.activity.createPickerPopup().showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
