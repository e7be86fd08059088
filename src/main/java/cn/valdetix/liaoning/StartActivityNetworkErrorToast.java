/*
 * Network error callback for StartActivity: the VolleyError is turned into a message through
 * ErrorMessages and shown as a short toast with the application context.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class StartActivityNetworkErrorToast implements Response.ErrorListener {

    final StartActivity activity;

    StartActivityNetworkErrorToast(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    }
}
