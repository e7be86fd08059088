/*
 * Volley error callback for the shake request. It toasts the ErrorMessages text for the error,
 * sets shakeEnabled back to true, then dismisses the progress dialog.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ShakeGoodsErrorListener implements Response.ErrorListener {

  final ShakeActivity activity;
  private final ProgressDialog dialog;

  ShakeGoodsErrorListener(ShakeActivity shakeActivity, ProgressDialog progressDialog) {
    this.activity = shakeActivity;
    dialog = progressDialog;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    activity.shakeEnabled = true;
    dialog.dismiss();
  }
}
