/*
 * Handles a failed goods-detail load by toasting a message from the Volley error, closing the
 * progress dialog and finishing the activity, so the detail screen is never left without data.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class GoodsDetailErrorListener3 implements ErrorListener {
    final GroupBuyingContentActivity activity;

    GoodsDetailErrorListener3(GroupBuyingContentActivity activity) {
        this.activity = activity;
        }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, activity.getApplicationContext()),
                Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
        activity.finish();
    }
}
