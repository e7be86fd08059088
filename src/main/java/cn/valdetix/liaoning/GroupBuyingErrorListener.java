/*
 * Error callback for the list request. It toasts the mapped Volley error and ends the
 * pull-to-refresh state, so a failed load still stops the spinner, just as the success listener
 * does.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class GroupBuyingErrorListener implements ErrorListener {
	final GroupBuyingActivity activity;

	GroupBuyingErrorListener(GroupBuyingActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(
				activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(error,
						activity.getApplicationContext()),
				Toast.LENGTH_SHORT).show();
		activity.goodsListView.onRefreshComplete();
	}
}
