/*
 * Launches the results screen from the search screen. After hiding the soft keyboard, a keyword
 * that is non-blank once trimmed is passed untrimmed as the keyWord extra; a blank keyword only
 * shows a toast. No network check is made here, unlike the results screen's button.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Trimming applies only to the emptiness test, so "  " is rejected while " tea " is passed
        // with its spaces.
        if (activity.searchInput.getText().toString().trim().length() > 0) {
            Intent intent = new Intent(activity, SearchResultActivity.class);
            intent.putExtra("keyWord", activity.searchInput.getText()
                    .toString());
            activity.startActivity(intent);
        } else {
            ToastHelper.makeToast(activity.getApplicationContext(),
                    "请输入关键字", Toast.LENGTH_SHORT).show();
        }
    }
}
