/*
 * Closes the popup of the activity's sortSpinner when an action event fires.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.customview.OnActionListener;

/**
 * Dismisses the sort spinner's popup if it is still showing.
 */
class CategoryPopupDismissListener implements OnActionListener {
    final CommodityListActivity2 activity;

    CategoryPopupDismissListener(CommodityListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // A null popup window is skipped before isShowing is called, and nothing happens when the
        // popup is already hidden.
        if (activity.sortSpinner.getPopupWindow() != null
                && activity.sortSpinner.getPopupWindow().isShowing()) {
            activity.sortSpinner.getPopupWindow().dismiss();
        }
    }
}
