package cn.valdetix.liaoning;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

/**
 * Shows a toast with the translated network error; no dialog is dismissed here.
 */
class OrderListErrorListener implements com.android.volley.Response.ErrorListener {
	final CommentActivity activity;

	OrderListErrorListener(CommentActivity commentactivity) {
		activity = commentactivity;
	}

	public void onErrorResponse(VolleyError volleyerror) {
		ToastHelper.makeToast(activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(volleyerror,
						activity.getApplicationContext()), 0).show();
	}
}
