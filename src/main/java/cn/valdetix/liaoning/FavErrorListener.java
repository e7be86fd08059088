/*
 * Shows a toast with the text ErrorMessages picks for a failed favourite request, then closes the
 * progress dialog; unlike GoodsDetailErrorListener it leaves the activity open.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FavErrorListener implements Response.ErrorListener {
	final BuyerActivity activity;
    private final ProgressDialog progressDialog;
    
    FavErrorListener(BuyerActivity activity, ProgressDialog progressDialog) {
    	this.activity = activity;
    	this.progressDialog = progressDialog;
    }
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		progressDialog.dismiss();
	}

}
