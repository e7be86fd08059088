/*
 * Turns the loaded cover bitmap into the splash screen. It shows the image, makes it tappable only
 * when a link is set, and starts a countdown of retryCount seconds on the activity's guideTask.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.android.volley.Response;

class CoverImageListener implements Response.Listener<Bitmap>
{
	final StartActivity activity;

	CoverImageListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	public void applyCoverBitmap(Bitmap coverBitmap)
	{
		activity.splashContainer.setBackgroundDrawable(new BitmapDrawable(activity
                .getResources(), coverBitmap)
        );
        activity.splashContainer.setVisibility(View.VISIBLE);
		// A tap is wired only for a non-empty city other than homelink.
		if ((activity.city.length() > 0) && (!activity.city.equals("homelink")))
			activity.splashContainer.setOnClickListener(new SkipClickListener(this));
        // With retryCount 3 the label reads "3s 跳过" and the timer runs for 3000 ms in 1000 ms
        // ticks.
        activity.skipView.setText(activity.retryCount + "s 跳过");
		activity.guideTask = new StartActivityCountdownTimer(activity, activity.retryCount * 1000, 1000L);
		activity.guideTask.start();
	}

	public void onResponse(Bitmap bitmap)
	{
		applyCoverBitmap(bitmap);
	}
}
