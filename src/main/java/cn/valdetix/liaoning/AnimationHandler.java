/*
 * Runs a stepwise zoom-back animation on the product detail banner, with all its state held in
 * fields of CommodityDetailsActivity. Each message 0 reads lastScale, grows the banner container,
 * pager and image matrix by a factor derived from it, lowers lastScale and posts another 0 after
 * 20 ms through activity.detailsHandler. Once lastScale is no longer positive, it restores
 * full-size layouts and savedMatrix, clears hasLoaded, and shows the pager and indicator again.
 * The loop continues through this handler only if detailsHandler refers to it.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.View;

class AnimationHandler extends Handler {
	final CommodityDetailsActivity activity;

	AnimationHandler(CommodityDetailsActivity commoditydetailsactivity) {
		activity = commoditydetailsactivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 0: {
			// Scale factor for this frame, e.g. imageHeight 400 and lastScale 200 give (100 + 400)
			// / 400 = 1.25, so the banner is drawn 25% larger.
			float f = (activity.lastScale / 2.0F + activity.imageHeight)
					/ activity.imageHeight;
			// While a scale step remains, scale the banner and halve the step
			if (activity.lastScale > 0.0F) {
				activity.hasLoaded = true;
				// Resetting to startMatrix before postScale keeps frames from compounding; each
				// frame scales the original once by its own f.
				activity.matrix.set(activity.startMatrix);
				LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
						(int) (activity.imageWidth * f),
						(int) (activity.imageHeight * f));
				activity.bannerContainer.setLayoutParams(layoutparams);
				// The left padding is negative while f > 1, e.g. width 480 and f 1.25 give 480 -
				// 600 = -120, which shifts the enlarged banner left.
				activity.bannerContainer.setPadding((int) (activity.imageWidth
						- activity.imageWidth * f), 0, 0, 0);
				// The seller row gets the opposite offset, scaleWidth(20) + 120 in the example
				// above, so it does not move with the banner.
				activity.sellerContainer.setPadding(NWApplication.getInstance()
						.scaleWidth(20)
						- (int) (activity.imageWidth - activity.imageWidth * f),
						0, 0, NWApplication.getInstance().scaleWidth(20));
				RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(
						(int) (activity.imageWidth * f),
						(int) (activity.imageHeight * f));
				activity.bannerPager.setLayoutParams(layoutparams1);
				activity.matrix.postScale(f, f, activity.imageWidth / 2.0F,
						activity.imageHeight / 2.0F);
				activity.bannerImage.setImageMatrix(activity.matrix);
				// The step shrinks to half minus one, so a start of 200 goes 99, 48.5, 23.25,
				// 10.625, 4.3125, 1.15625, -0.42 and ends after seven scaled frames.
				activity.lastScale = -1F + activity.lastScale / 2.0F;
				activity.detailsHandler.sendEmptyMessageDelayed(0, 20L);
				break;
			}
			// Final frame: f was computed from a non-positive lastScale, so when it was exactly 0
			// the paddings below come out as 0 and scaleWidth(20).
			activity.lastScale = 0.0F;
			LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
					(int) activity.imageWidth, (int) activity.imageHeight);
			activity.bannerContainer.setLayoutParams(layoutparams);
			activity.bannerContainer.setPadding((int) (activity.imageWidth
					- activity.imageWidth * f), 0, 0, 0);
			activity.sellerContainer.setPadding(NWApplication.getInstance()
					.scaleWidth(20)
					- (int) (activity.imageWidth - f * activity.imageWidth), 0,
					0, NWApplication.getInstance().scaleWidth(20));
			RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(
					(int) activity.imageWidth, (int) activity.imageHeight);
			activity.bannerPager.setLayoutParams(layoutparams1);
			activity.matrix.set(activity.savedMatrix);
			activity.bannerImage.setImageMatrix(activity.matrix);
			activity.hasLoaded = false;
			activity.bannerPager.setVisibility(View.VISIBLE);
			activity.pageIndicator.setVisibility(View.VISIBLE);
			activity.bannerPager.startAutoScroll();
			break;
		}
		default:
			break;
		}
		// Runs for every message, including each intermediate frame and any what value other than
		// 0.
		activity.bannerPager.startAutoScroll();
		super.handleMessage(message);
	}
}
