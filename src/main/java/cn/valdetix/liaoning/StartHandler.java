/*
 * Decides when the splash gives way to MainActivity. Both messages move on only when the start
 * check passed, no ad is showing, startup data is stored and the app config is ready; then they
 * finish the start activity. A message that fails these checks is simply dropped, so a later
 * message has to try again.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class StartHandler extends Handler
{
	final StartActivity activity;

	StartHandler(StartActivity startActivity)
	{
		activity = startActivity;
	}

	public void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 0:
			// only on a later start (city chosen): the first start goes through the guide pages to the city choice
			if (activity.startupChecked && (!activity.adShown) && (NWApplication.getInstance().getPrefs().getStartupData() != null)
					&& (activity.isAppConfigReady()))
			{
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		case 1:
			// the ad was tapped: its link is handed on to the application
			if (activity.startupChecked && (!activity.adShown) && (NWApplication.getInstance().getPrefs().getStartupData() != null)
					&& (activity.isAppConfigReady()))
			{
				Intent intent = new Intent(activity, MainActivity.class);
				NWApplication.getInstance().setLinkUrl(activity.city);
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
