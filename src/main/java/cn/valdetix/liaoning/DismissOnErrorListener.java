/*
 * Volley error callback for ReceivingAdrActivity. It shows a short toast with the message
 * ErrorMessages derives from the failure, then dismisses the progress dialog passed in when the
 * request was made.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DismissOnErrorListener implements Response.ErrorListener
{
    final ReceivingAdrActivity activity;

    private final ProgressDialog dialog;
    DismissOnErrorListener(ReceivingAdrActivity owner, final ProgressDialog progressDialog)
    {
        activity = owner;
        dialog = progressDialog;
    }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // This is what clears the loading dialog when the request fails; without it the dialog
        // would stay on screen.
        dialog.dismiss();
    }
}
