/*
 * Click handler on the popup for a filled picture slot. It removes the remembered lastPicView from
 * both picContainer and picItems. When more than one item remains and the last one is filled, it
 * appends a new empty slot, then closes the popup.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.PopupWindow;

import cn.valdetix.liaoning.customview.UrlImageView;

class RemovePopupClickListener implements View.OnClickListener {
    private final PopupWindow popupWindow;
    final OrderCommondActivity activity;

    RemovePopupClickListener(OrderCommondActivity orderCommondActivity, PopupWindow popupWindow2) {
        this.activity = orderCommondActivity;
        this.popupWindow = popupWindow2;
    }

    public void onClick(View view) {
        // lastPicView must already have been set by ShowPopupClickListener when this popup was
        // opened; both removals use that same view.
        this.activity.picContainer.removeView(this.activity.lastPicView);
        this.activity.picItems.remove(this.activity.lastPicView);
        // Example: with slots filled A, filled B and an empty one, deleting A leaves B and the
        // empty slot; the last slot is empty, so nothing is added.
        if (this.activity.picItems.size() > 1 && !((UrlImageView) this.activity.picItems.get(this.activity.picItems.size() - 1)).isNullable()) {
            this.activity.addPicSlot();
        }
        this.popupWindow.dismiss();
    }
}
