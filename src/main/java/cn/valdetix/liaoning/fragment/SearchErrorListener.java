/*
 * On a failed history search request, this first ends the list's pull-to-refresh state so the
 * spinner stops. It then shows the message ErrorMessages builds from the Volley error, leaving the
 * items list unchanged.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastHelper;

class SearchErrorListener implements ErrorListener {
	final HistorySearchFragment fragment;

	SearchErrorListener(HistorySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.listView.onRefreshComplete();
		ToastHelper.makeToast(
				fragment.getActivity(),
				ErrorMessages.getErrorMessage(error,
						fragment.getActivity()), Toast.LENGTH_SHORT).show();
	}
}
