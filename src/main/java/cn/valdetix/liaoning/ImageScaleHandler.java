/*
 * Runs the banner's shrink-back animation on the UI thread. Each message 0 reduces activity.scale,
 * resizes the banner container and pager by a factor derived from it, scales the poster matrix
 * around its centre, then posts itself again after 20 ms. Once scale is no longer positive, it
 * restores the full sizes and the saved matrix, clears initialized and shows the pager and
 * indicator again. It reads and writes scale, the three matrices and the scaled width and height
 * held by the activity.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ImageScaleHandler extends Handler {
    final GroupBuyingContentActivity activity;

    ImageScaleHandler(GroupBuyingContentActivity activity) {
        this.activity = activity;
        }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // Shrinks the scale step by step every 20 ms until it reaches zero, then restores the layout
            float scale1 = (activity.scale / 2 + activity.scaledHeight) / activity.scaledHeight;
            if (activity.scale > 0) {
                activity.initialized = true;
                // Each step starts again from tempMatrix, not from the last step's result, so the
                // scales do not build on each other.
                activity.imageMatrix.set(activity.tempMatrix);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        (int) (activity.scaledWidth * scale1), (int) (activity.scaledHeight * scale1));
                activity.bannerContainer.setLayoutParams(params);
                // Left padding is width minus scaled width, which is negative while the factor
                // exceeds 1. The buyer block's left padding of 20 scaled units is shifted by the
                // same amount.
                activity.bannerContainer.setPadding((int) (activity.scaledWidth - activity.scaledWidth * scale1), 0, 0, 0);
                activity.buyerContainer.setPadding(NWApplication.getInstance().scaleWidth(20) - (int) (activity.scaledWidth - activity.scaledWidth * scale1), 0, 0, NWApplication.getInstance().scaleWidth(20));
                RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(
                        (int) (activity.scaledWidth * scale1), (int) (activity.scaledHeight * scale1));
                activity.bannerPager.setLayoutParams(pagerParams);
                activity.imageMatrix.postScale(scale1, scale1, activity.scaledWidth / 2f, activity.scaledHeight / 2f);
                activity.posterImage.setImageMatrix(activity.imageMatrix);
                // Halving and then subtracting 1 always brings a positive scale down to zero or
                // below, e.g. 200 goes to 99, 48.5, 23.25, 10.625, 4.3125, 1.15625 and then
                // -0.421875, after which the else branch runs and no further message is posted.
                activity.scale = (activity.scale / 2) - 1;
                activity.uiHandler.sendEmptyMessageDelayed(0, 20);
            } else {
                activity.scale = 0f;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        (int) (activity.scaledWidth), (int) activity.scaledHeight);
                activity.bannerContainer.setLayoutParams(params);
                activity.bannerContainer.setPadding((int) (activity.scaledWidth - activity.scaledWidth * scale1), 0, 0, 0);
                activity.buyerContainer.setPadding(NWApplication.getInstance().scaleWidth(20) - (int) (activity.scaledWidth - activity.scaledWidth * scale1), 0, 0, NWApplication.getInstance().scaleWidth(20));
                RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(
                        (int) activity.scaledWidth, (int) activity.scaledHeight);
                activity.bannerPager.setLayoutParams(pagerParams);
                activity.imageMatrix.set(activity.savedMatrix);
                activity.posterImage.setImageMatrix(activity.imageMatrix);
                activity.initialized = false;
                activity.bannerPager.setVisibility(View.VISIBLE);
                activity.pageIndicator.setVisibility(View.VISIBLE);
                activity.bannerPager.startAutoScroll();
            }
            default:
                break;
            
        }
        // Runs for every message whatever its what value, so each animation step also restarts the
        // pager's auto-scroll.
        activity.bannerPager.startAutoScroll();
        super.handleMessage(msg);
    }
}
