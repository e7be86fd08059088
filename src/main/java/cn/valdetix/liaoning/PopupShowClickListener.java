/*
 * Opens a popup for a tapped image in ForetasteCommondActivity. A nullable item opens the shared
 * picker popup. Any other item is first stored as activity.photoItem and then gets a fresh popup
 * from createPickerPopup, so handlers such as PopupRemoveClickListener act on the tapped image.
 */
package cn.valdetix.liaoning;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import cn.valdetix.liaoning.customview.UrlImageView;

class PopupShowClickListener implements View.OnClickListener {

    private final UrlImageView popupItem;

    final ForetasteCommondActivity activity;

    PopupShowClickListener(ForetasteCommondActivity foretasteCommondActivity, UrlImageView popupItem) {
        this.activity = foretasteCommondActivity;
        this.popupItem = popupItem;
    }

    @Override
    public void onClick(View v) {
        if (popupItem.isNullable()) {
            activity.pickerPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            activity.photoItem = popupItem;
            PopupWindow popupWindow = activity.createPickerPopup();
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }
}
