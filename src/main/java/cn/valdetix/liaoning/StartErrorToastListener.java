/*
 * Shows a short toast with the text ErrorMessages derives from a failed start request's
 * VolleyError, using the application context; nothing else in the start flow changes.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class StartErrorToastListener implements Response.ErrorListener
{
	final StartActivity activity;

	StartErrorToastListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	public void onErrorResponse(VolleyError error)
	{
		ToastUtil.makeToast(activity.getApplicationContext(),
				ErrorMessages.getErrorMessage(error,
						activity.getApplicationContext()),
				Toast.LENGTH_SHORT).show();
	}
}
