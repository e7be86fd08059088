/*
 * On a failed search request, shows a toast with the message ErrorMessages builds from the error,
 * dismisses the progress dialog and closes the search screen.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class SearchResultErrorListener implements Response.ErrorListener {
    private final ProgressDialog dialog;
    final SearchResultActivity activity;

    SearchResultErrorListener(SearchResultActivity searchresultactivity, ProgressDialog progressdialog) {
        activity = searchresultactivity;
        dialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        // The toast uses the application context, so it stays visible after finish closes the
        // activity.
        activity.finish();
    }
}
