/*
 * Starts a new search from the results screen's own input. It hides the soft keyboard and refuses
 * to search without a network connection. For a non-blank keyword it resets results, filter groups
 * and paging before calling loadData, and sets hasMore so the first response rebuilds the filter
 * tags.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchButtonClickListener(SearchResultActivity searchresultactivity1) {
        activity = searchresultactivity1;
    }

    @Override
    public void onClick(View view) {
        // getCurrentFocus can be null when no view has focus, and its window token is needed to
        // hide the keyboard.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        int connectionType = NetworkUtil.getNetworkType(activity
                .getApplicationContext());
        // Network type 0 is treated as no connection, and only a toast is shown.
        if (connectionType == 0) {
            ToastHelper.makeToast(activity
                    .getApplicationContext(), "网络未连接！",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The blank check trims, so "  " is rejected, but the keyword is stored with its
            // spaces, so " tea " is sent as " tea ".
            if (activity.keywordInput.getText().toString().trim().length() > 0) {
                activity.categoryItems.clear();
                activity.filterGroups.clear();
                activity.pageIndex = 1;
                activity.keyWord = activity.keywordInput.getText()
                        .toString();
                activity.hasMore = true;
                activity.loadData();
            } else {
                ToastHelper.makeToast(activity.getApplicationContext(),
                        "请输入关键字", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
