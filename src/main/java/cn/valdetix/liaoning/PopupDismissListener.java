/*
 * Runs whenever the filter popup closes: it calls resetSelectedFilter on the activity and then
 * clears the loading state with setLoading(false).
 */
package cn.valdetix.liaoning;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SearchResultActivity activity;

    PopupDismissListener(SearchResultActivity searchresultactivity) {
        activity = searchresultactivity;
    }

    @Override
    public void onDismiss() {
        activity.resetSelectedFilter();
        activity.setLoading(false);
    }
}
