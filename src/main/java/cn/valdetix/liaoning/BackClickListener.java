/*
 * Closes the results screen, first dismissing the filter popup if it is showing so that window is
 * not left open on a finishing activity.
 */
package cn.valdetix.liaoning;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    BackClickListener(SearchResultActivity searchresultactivity) {
        activity = searchresultactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.filterPopup != null
                && activity.filterPopup.isShowing()) {
            activity.filterPopup.dismiss();
        }
        activity.finish();
    }
}
