/*
 * Volley error callback for a MoneyActivity request: it shows a short toast with the text
 * ErrorMessages gives for the VolleyError, then ends the list's pull-to-refresh state.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class BalanceErrorListener implements Response.ErrorListener {
    final MoneyActivity activity;

    BalanceErrorListener(MoneyActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(this.activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // Ending the refresh here lets the user pull again after a failed load.
        this.activity.listView.onRefreshComplete();
    }
}
