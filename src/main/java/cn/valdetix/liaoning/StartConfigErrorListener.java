/*
 * When the start config request fails, drops the ad: it clears adShown, hides the splash, and
 * sends message 0 so StartHandler can move on if its other checks pass.
 */
package cn.valdetix.liaoning;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StartConfigErrorListener implements Response.ErrorListener
{
	final StartActivity activity;

	StartConfigErrorListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	public void onErrorResponse(VolleyError error)
	{
		activity.adShown = false;
		activity.splashContainer.setVisibility(View.GONE);
		activity.handler.sendEmptyMessage(0);
	}
}
