/*
 * Closes the popup of the activity's filterSpinner when an action event fires.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.customview.OnActionListener;

/**
 * Dismisses the filter spinner's popup if it is still showing.
 */
class SortPopupDismissListener implements OnActionListener {
    final CommodityListActivity2 activity;

    SortPopupDismissListener(CommodityListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Nothing happens if the spinner has no popup window or it is already hidden, so repeated
        // calls do nothing.
        if (activity.filterSpinner.getPopupWindow() != null
                && activity.filterSpinner.getPopupWindow().isShowing()) {
            activity.filterSpinner.getPopupWindow().dismiss();
        }
    }
}
