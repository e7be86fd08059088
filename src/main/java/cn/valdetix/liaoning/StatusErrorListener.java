/*
 * Volley error callback tied to oauthSetPhoneActivity that only toasts the message ErrorMessages
 * derives from the failure; there is no dialog to close and no other state is changed.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class StatusErrorListener implements Response.ErrorListener  {
    final oauthSetPhoneActivity activity;

    StatusErrorListener(oauthSetPhoneActivity oauthsetphoneactivity) {
        activity = oauthsetphoneactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    }
}
