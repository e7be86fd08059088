/*
 * When loading product details fails, shows the message ErrorMessages derives from the error,
 * closes the loading dialog and finishes the detail screen.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class DetailErrorListener implements Response.ErrorListener {

    DetailErrorListener(LeadupContentActivity activity) {
        this.activity = activity;
    }

    final LeadupContentActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil
                .makeToast(activity.getApplicationContext(),
                        ErrorMessages.getErrorMessage(error,
                                activity.getApplicationContext()),
                        Toast.LENGTH_SHORT).show();
        // The dialog is dismissed before finish so it does not outlive its window.
        activity.loadingDialog.dismiss();
        activity.finish();
    }

}
