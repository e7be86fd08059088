/*
 * Closes the share web screen by finishing its activity when the close view is tapped.
 */
package cn.valdetix.liaoning;

import android.view.View;

class ShareWebCloseClickListener implements View.OnClickListener
{
	final ShareWebActivity activity;

	ShareWebCloseClickListener(ShareWebActivity shareWebActivity)
	{
		activity = shareWebActivity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
