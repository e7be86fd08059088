/*
 * When the sign-in request fails, shows a short toast with the ErrorMessages text for the Volley
 * error. It then dismisses the progress dialog, so the dialog closes on failure as it does after a
 * response.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;

import cn.valdetix.liaoning.ToastHelper;
import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

 class SignInErrorListener implements Response.ErrorListener {

	private final ProgressDialog dialog;

	final HomePageFragment fragment;

	SignInErrorListener(HomePageFragment paramHomePageFragment,
			ProgressDialog paramProgressDialog) {
		this.fragment = paramHomePageFragment;
		this.dialog = paramProgressDialog;
	}

	@Override
	public void onErrorResponse(VolleyError paramVolleyError) {
		ToastHelper.makeToast(
				this.fragment.getActivity(),
				ErrorMessages.getErrorMessage(paramVolleyError,
						this.fragment.getActivity()), Toast.LENGTH_SHORT).show();
		this.dialog.dismiss();
	}
}
