/*
 * Shrinks an enlarged banner back to its base size in steps on message 0. Each step scales the
 * banner container, pager and image matrix from minScale, then halves minScale and reposts itself
 * after 20 ms. Once minScale is no longer positive, it restores the original sizes and base matrix
 * and shows the pager and indicator again.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ZoomAnimHandler extends Handler {
	final BuyerActivity activity;

	ZoomAnimHandler(BuyerActivity buyerActivity) {
		this.activity = buyerActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			// scale is 1 plus half of minScale over scaledHeight; e.g. minScale 100 and
			// scaledHeight 400 give 1.125, so a banner with scaledWidth 400 becomes 450 wide with
			// left padding -50 and buyerInfoLayout padded scaleWidth(20)+50.
			float scale = (activity.minScale / 2 + activity.scaledHeight)
					/ activity.scaledHeight;
			if (activity.minScale > 0) {

				activity.isLoaded = true;
				// The matrix restarts from savedMatrix on each step so the scales don't compound.
				activity.currentMatrix.set(activity.savedMatrix);
				android.widget.LinearLayout.LayoutParams mLayout = new LinearLayout.LayoutParams(
						(int) (activity.scaledWidth * scale),
						(int) (activity.scaledHeight * scale));
				activity.bannerContainer.setLayoutParams(mLayout);

				activity.bannerContainer.setPadding(
						(int) (activity.scaledWidth - activity.scaledWidth
								* scale), 0, 0, 0);
				activity.buyerInfoLayout.setPadding(
						NWApplication.getInstance().scaleWidth(20)
								- (int) (activity.scaledWidth - activity.scaledWidth
										* scale), 0, 0, NWApplication.getInstance().scaleWidth(20));
				final android.widget.RelativeLayout.LayoutParams aLayout = new RelativeLayout.LayoutParams(
						(int) (activity.scaledWidth * scale),
						(int) (activity.scaledHeight * scale));

				activity.bannerPager.setLayoutParams(aLayout);

				activity.currentMatrix.postScale(scale, scale,
						activity.scaledWidth / 2, activity.scaledHeight / 2);
				activity.bannerImage
						.setImageMatrix(activity.currentMatrix);

				// minScale 100 becomes 49 and drops below zero within a few steps, which ends the
				// repost loop.
				activity.minScale = activity.minScale / 2 - 1;
				activity.handler.sendEmptyMessageDelayed(0, 20);
			}

			else {

				activity.minScale = 0;
				android.widget.LinearLayout.LayoutParams mLayout = new LinearLayout.LayoutParams(
						(int) (activity.scaledWidth),
						(int) (activity.scaledHeight));
				activity.bannerContainer.setLayoutParams(mLayout);
				// Padding still uses this step's scale, which is 1 and so gives zero padding when
				// minScale is exactly 0.
				activity.bannerContainer.setPadding(
						(int) (activity.scaledWidth - activity.scaledWidth
								* scale), 0, 0, 0);
				activity.buyerInfoLayout.setPadding(
						NWApplication.getInstance().scaleWidth(20)
								- (int) (activity.scaledWidth - activity.scaledWidth
										* scale), 0, 0, NWApplication.getInstance().scaleWidth(20));
				final android.widget.RelativeLayout.LayoutParams aLayout = new RelativeLayout.LayoutParams(
						(int) (activity.scaledWidth),
						(int) (activity.scaledHeight));
				activity.bannerPager.setLayoutParams(aLayout);

				activity.currentMatrix.set(activity.baseMatrix);
				activity.bannerImage
						.setImageMatrix(activity.currentMatrix);
				activity.isLoaded = false;
				activity.bannerPager.setVisibility(View.VISIBLE);
				activity.pageIndicator.setVisibility(View.VISIBLE);
				activity.bannerPager.startAutoScroll();
			}
		}
		// Auto scroll restarts after any message, including each animation step.
		activity.bannerPager.startAutoScroll();
		super.handleMessage(msg);
	}
}
