/*
 * Close-button handler for CommodityListActivity2 that dismisses the activity's popup if it is
 * showing and then finishes the activity.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final CommodityListActivity2 activity;

    CloseActivityClickListener(CommodityListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed first so it is not left showing over an activity that is going away;
        // a null popup is skipped.
        if (activity.popupWindow != null && activity.popupWindow.isShowing())
            activity.popupWindow.dismiss();
        activity.finish();
    }
}
