/*
 * Volley error callback for the change-password request. It toasts the message ErrorMessages
 * derives from the VolleyError, using the application context, then dismisses the progress dialog
 * shown while the request was pending.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ChangePasswordErrorListener implements Response.ErrorListener {
  final SetNewPassWordActivity activity;
  private final ProgressDialog dialog;

  ChangePasswordErrorListener(SetNewPassWordActivity setNewPassWordActivity, ProgressDialog progressDialog) {
    this.activity = setNewPassWordActivity;
    dialog = progressDialog;
  }

  /**
   * Runs for any error and does not finish the activity.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    dialog.dismiss();
  }
}
