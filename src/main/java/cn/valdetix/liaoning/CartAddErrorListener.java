/*
 * Volley error callback for the add-to-cart request made from OrderDetailActivity. It closes the
 * progress dialog first, then shows a toast with the text that ErrorMessages derives from the
 * VolleyError.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class CartAddErrorListener implements Response.ErrorListener {
  final OrderDetailActivity activity;
  private final ProgressDialog dialog;

  CartAddErrorListener(OrderDetailActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onErrorResponse(VolleyError error) {
    this.dialog.dismiss();
    ToastHelper.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
  }
}
