/*
 * Volley error callback for home page requests. It only shows a short toast with the message
 * ErrorMessages builds from the error, with no dialog or refresh state to reset.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.Toast;

import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class HomeErrorListener implements ErrorListener {
	final HomePageFragment fragment;

	HomeErrorListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(
				fragment.getActivity(),
				ErrorMessages.getErrorMessage(error,
						fragment.getActivity()), Toast.LENGTH_SHORT).show();
	}
}
