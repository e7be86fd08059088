/*
 * When the popup it is attached to closes, resets the activity's category selection and turns off
 * its refreshing state.
 */
package cn.valdetix.liaoning;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final CommodityListActivity activity;

    PopupDismissListener2(CommodityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.resetCategory();
        // Runs after resetCategory, so the selection is already reset when refreshing is switched
        // off.
        activity.setRefreshing(false);
    }
}
