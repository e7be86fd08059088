/*
 * Error callback for the pending-review order list in CommentActivity. It leaves the activity open
 * and does not touch page, so the next loadComments asks for the same page again.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

/**
 * Shows a toast with the translated network error and dismisses the progress dialog.
 */
class OrderListErrorListener implements com.android.volley.Response.ErrorListener {
	final CommentActivity activity;
	private final ProgressDialog dialog;

	OrderListErrorListener(CommentActivity commentactivity, ProgressDialog progressdialog) {
		activity = commentactivity;
		dialog = progressdialog;
	}

	public void onErrorResponse(VolleyError volleyerror) {
		ToastHelper.makeToast(activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(volleyerror,
						activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		// commentList and pageSize are left unchanged.
		dialog.dismiss();
	}
}
