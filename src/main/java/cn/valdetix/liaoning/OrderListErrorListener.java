package cn.valdetix.liaoning;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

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
						activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
	}
}
