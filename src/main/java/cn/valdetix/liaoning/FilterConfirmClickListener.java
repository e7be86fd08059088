/*
 * Applies the chosen filters: it closes the popup, resets paging to page 1, empties the current
 * results and starts a fresh load from the first page.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.PopupWindow;

class FilterConfirmClickListener implements View.OnClickListener {
    final SearchResultActivity activity;
    private final PopupWindow window;

    FilterConfirmClickListener(SearchResultActivity searchresultactivity,
                               PopupWindow popupwindow) {
        activity = searchresultactivity;
        window = popupwindow;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        activity.pageIndex = 1;
        activity.categoryItems.clear();
        activity.loadData();
    }
}
