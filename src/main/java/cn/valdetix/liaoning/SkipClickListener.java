/*
 * Handles a tap on the splash ad. It stops the countdown, runs its finish step at once, hides the
 * splash, and sends message 1 so StartHandler opens the main screen with the ad link.
 */
package cn.valdetix.liaoning;

import android.view.View;

class SkipClickListener implements View.OnClickListener
{
	final CoverImageListener parent;

	SkipClickListener(CoverImageListener coverImageListener)
	{
		parent = coverImageListener;
	}

	public void onClick(View view)
	{
		// CountDownTimer.cancel does not call onFinish, so onFinish is called here by hand.
		parent.activity.guideTask.cancel();
		parent.activity.guideTask.onFinish();
		parent.activity.adShown = false;
		parent.activity.splashContainer.setVisibility(View.GONE);
		parent.activity.handler.sendEmptyMessage(1);
	}
}
