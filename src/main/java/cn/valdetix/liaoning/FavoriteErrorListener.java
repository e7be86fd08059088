/*
 * Handles a failed add-to-favorites request by toasting a message derived from the Volley error
 * and closing the progress dialog. The follow button is not changed.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class FavoriteErrorListener implements ErrorListener {
    final GroupBuyingContentActivity activity;

    FavoriteErrorListener(GroupBuyingContentActivity activity) {
        this.activity = activity;
        }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, activity.getApplicationContext()),
                Toast.LENGTH_SHORT).show();
        // Dismisses the activity's shared progressDialog field, which the success listener also
        // closes.
        activity.progressDialog.dismiss();
    }
}
