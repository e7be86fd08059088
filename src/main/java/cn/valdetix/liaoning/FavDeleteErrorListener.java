/*
 * Reports a failed cancel-favourite request with a short toast whose text comes from
 * ErrorMessages. It then dismisses the progress dialog handed in at construction, rather than the
 * activity's own progressDialog field.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

/**
 * 网络请求错误操作
 */
class FavDeleteErrorListener implements Response.ErrorListener {
    final GroupBuyingContentActivity activity;
    private final ProgressDialog dialog;

    FavDeleteErrorListener(GroupBuyingContentActivity groupbuyingcontentactivity, ProgressDialog progressdialog) {
        activity = groupbuyingcontentactivity;
        dialog = progressdialog;
    }


    public void onErrorResponse(VolleyError volleyerror) {

        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT)
                .show();
        dialog.dismiss();


    }
}
