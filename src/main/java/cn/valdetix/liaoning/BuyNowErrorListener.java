/*
 * Handles a failed Volley request from BuyNowContentActivity. It shows a short toast with the text
 * ErrorMessages builds from the error, then dismisses the progress dialog passed in at
 * construction.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class BuyNowErrorListener implements Response.ErrorListener {
  final BuyNowContentActivity activity;
  private final ProgressDialog dialog;

  BuyNowErrorListener(BuyNowContentActivity buyNowContentActivity, ProgressDialog progressDialog) {
    this.activity = buyNowContentActivity;
    dialog = progressDialog;
  }

  /**
   * Both steps run for every error: the toast first, then the dismissal. The dialog therefore
   * never stays up after a failure, and the activity is left open.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.makeToast(activity.getApplicationContext(),ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    dialog.dismiss();
  }

}
