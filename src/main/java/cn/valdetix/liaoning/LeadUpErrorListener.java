/*
 * Handles a failed lead-up request tied to the list's pull-to-refresh: it ends the refresh state
 * first, then toasts the message ErrorMessages derives from the Volley error.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LeadUpErrorListener implements Response.ErrorListener {

    final LeadUpActivity activity;

    LeadUpErrorListener(LeadUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.listView.onRefreshComplete();
        Toast toast = ToastUtil.makeToast(activity
                .getApplicationContext(), ErrorMessages.getErrorMessage(
                error, activity.getApplicationContext()),
                Toast.LENGTH_SHORT);
        toast.show();
    }

}
