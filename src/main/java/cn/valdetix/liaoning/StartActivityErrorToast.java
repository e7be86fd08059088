/*
 * Volley error callback that turns the error into a user-facing message through ErrorMessages and
 * shows it as a short toast, using the application context for both calls.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class StartActivityErrorToast implements Response.ErrorListener {

    final StartActivity activity;

    StartActivityErrorToast(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyError, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    }
}
