/*
 * Handles a failed Volley request for the group-buying detail screen by showing a short toast with
 * the message ErrorMessages builds from the error. It then closes the activity's shared
 * progressDialog field, not a dialog passed in.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

/**
 * 网络请求错误操作
 */
class ActivityErrorListener implements Response.ErrorListener {
    final GroupBuyingContentActivity activity;

    ActivityErrorListener(GroupBuyingContentActivity groupbuyingcontentactivity) {
        activity = groupbuyingcontentactivity;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()),
                Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }
}
