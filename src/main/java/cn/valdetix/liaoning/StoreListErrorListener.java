/*
 * Volley error callback for StoreListActivity: toasts the message ErrorMessages derives from the
 * failure and closes the progress dialog, leaving the screen open.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class StoreListErrorListener implements Response.ErrorListener {
    final StoreListActivity activity;
    private final ProgressDialog dialog;

    StoreListErrorListener(StoreListActivity storelistactivity, ProgressDialog progressdialog) {
        activity = storelistactivity;
        dialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
