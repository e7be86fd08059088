/*
 * When the province list request fails, shows the message ErrorMessages derives from the error and
 * dismisses the progress dialog passed in.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class SelectProvinceErrorListener implements Response.ErrorListener {
    private final ProgressDialog dialog;
    final SelectProvinceActivity activity;

    SelectProvinceErrorListener(SelectProvinceActivity selectprovinceactivity, ProgressDialog progressdialog) {
        activity = selectprovinceactivity;
        dialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // The activity is left open, and the request is not sent again here.
        dialog.dismiss();
    }
}
