/*
 * Drives a banner zoom-back animation on the home page through messages whose what is 0. Each
 * message scales the banner layout, pager and image matrix by a ratio derived from fragment.scale,
 * decays scale and posts message 0 again to fragment.bannerHandler after 20 ms. Once scale reaches
 * zero or below, the banner returns to its base size and prevMatrix, and the pager and indicator
 * are shown.
 */
package cn.valdetix.liaoning.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class AnimationHandler extends Handler {
	final HomePageFragment fragment;

	AnimationHandler(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		float ratio;
		switch (msg.what) {
		case 0:
			// The ratio falls toward 1 as scale decays; for example, scaledHeight 200 and scale
			// 100 give (50 + 200) / 200 = 1.25. A ratio above 1 makes the left padding below
			// negative.
			ratio = (fragment.scale / 2 + fragment.scaledHeight)
					/ fragment.scaledHeight;

			// This is the last step: it clamps scale to 0, restores the base size and matrix,
			// clears hidden and posts nothing further, which ends the loop.
			if (fragment.scale <= 0) {
				fragment.scale = 0;
				LinearLayout.LayoutParams prams1 = new LinearLayout.LayoutParams(
						(int) (fragment.scaledWidth), (int) (fragment.scaledHeight));
				fragment.bannerLayout.setLayoutParams(prams1);
				fragment.bannerLayout.setPadding(
						(int) (fragment.scaledWidth - fragment.scaledWidth * ratio),
						0, 0, 0);

				RelativeLayout.LayoutParams prams = new RelativeLayout.LayoutParams(
						(int) (fragment.scaledWidth), (int) (fragment.scaledHeight));
				fragment.bannerPager.setLayoutParams(prams);
				fragment.imageMatrix.set(fragment.prevMatrix);
				fragment.bannerImage.setImageMatrix(fragment.imageMatrix);
				fragment.hidden = false;
				fragment.bannerPager.setVisibility(View.VISIBLE);
				fragment.pageIndicator.setVisibility(View.VISIBLE);
				fragment.bannerPager.refresh();
				break;
			}
			fragment.hidden = true;
			fragment.imageMatrix.set(fragment.matrix);
			LinearLayout.LayoutParams prams3 = new LinearLayout.LayoutParams(
					(int) (fragment.scaledWidth * ratio),
					(int) (fragment.scaledHeight * ratio));
			fragment.bannerLayout.setLayoutParams(prams3);
			fragment.bannerLayout.setPadding(
					(int) (fragment.scaledWidth - fragment.scaledWidth * ratio), 0, 0,
					0);
			RelativeLayout.LayoutParams prams2 = new RelativeLayout.LayoutParams(
					(int) (fragment.scaledWidth * ratio),
					(int) (fragment.scaledHeight * ratio));
			fragment.bannerPager.setLayoutParams(prams2);
			fragment.imageMatrix.postScale(ratio, ratio, fragment.scaledWidth / 2,
					fragment.scaledHeight / 2);
			fragment.bannerImage.setImageMatrix(fragment.imageMatrix);
			// Scale decays as half minus one, for example 100 becomes 49, so each later step zooms
			// less until the check above stops it.
			fragment.scale = fragment.scale / 2 - 1;
			fragment.bannerHandler.sendEmptyMessageDelayed(0, 20);
		}
		// Runs for every message, including those with other what values.
		fragment.bannerPager.refresh();
		super.handleMessage(msg);
	}
}
