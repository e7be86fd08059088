/*
 * Handles the skip button. It stops the countdown, runs its finish step, hides the splash, and
 * sends message 0 for a plain move to the main screen.
 */
package cn.valdetix.liaoning;

import android.view.View;

class SkipNowClickListener implements View.OnClickListener
{
	final StartActivity activity;

	SkipNowClickListener(StartActivity startActivity)
	{
		activity = startActivity;
	}
	public void onClick(View view)
	{
        activity.guideTask.cancel();
        activity.guideTask.onFinish();
        // adShown is cleared before the message is sent, because StartHandler leaves the splash
        // only while it is false.
        activity.adShown = false;
        activity.splashContainer.setVisibility(View.GONE);
		activity.handler.sendEmptyMessage(0);
	}
}
