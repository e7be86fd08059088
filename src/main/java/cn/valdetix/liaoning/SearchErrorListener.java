/*
 * Handles a failed search request. It shows a short toast with the message ErrorMessages derives
 * from the Volley error, then dismisses the progress dialog opened for the search.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class SearchErrorListener implements Response.ErrorListener{
	private final ProgressDialog progressDialog;
	final SearchActivity activity;
	
	SearchErrorListener(SearchActivity activity, ProgressDialog progressDialog){
		this.activity = activity;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		progressDialog.dismiss();
	}

}
