/*
 * Volley error callback for the order-detail request. It toasts the message ErrorMessages builds
 * from the VolleyError, then dismisses the progress dialog, and it leaves the detail views
 * unfilled.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class OrderDetailErrorListener implements Response.ErrorListener {
  final OrderDetailActivity activity;
  private final ProgressDialog dialog;

  OrderDetailErrorListener(OrderDetailActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onErrorResponse(VolleyError error) {
    ToastHelper.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    this.dialog.dismiss();
  }
}
