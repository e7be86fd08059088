/*
 * Shows a toast with the message ErrorMessages builds from a Volley error and closes the progress
 * dialog, leaving the activity open, the same behaviour as FavErrorListener.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ToastErrorListener2 implements Response.ErrorListener {
	final BuyerActivity activity;
    private final ProgressDialog progressDialog;
	ToastErrorListener2(BuyerActivity buyerActivity, ProgressDialog progressDialog) {
		this.activity = buyerActivity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		progressDialog.dismiss();
	}

}
