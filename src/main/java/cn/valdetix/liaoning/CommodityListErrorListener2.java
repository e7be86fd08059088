/*
 * Handles a failed goods-list request by dismissing the progress dialog first, then showing a
 * short toast with the text ErrorMessages derives from the Volley error, using the application
 * context.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommodityListErrorListener2 implements Response.ErrorListener {

	final CommodityListActivity2 activity;
	private final ProgressDialog progressDialog;

	CommodityListErrorListener2(CommodityListActivity2 activity,
			ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		progressDialog.dismiss();
		ToastUtil.makeToast(activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(error, activity.getApplicationContext()),
				Toast.LENGTH_SHORT).show();
	}

}
