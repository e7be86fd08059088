/*
 * Handles a network failure of a payment request on DepositActivity_other: it toasts the message
 * ErrorMessages derives from the Volley error, then dismisses the progress dialog so the screen is
 * usable again.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class PayErrorListener
  implements Response.ErrorListener
{
  final DepositActivity_other activity;
  private final ProgressDialog dialog;
  
  PayErrorListener(DepositActivity_other activity, ProgressDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    ToastUtil.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    this.dialog.dismiss();
  }
}
