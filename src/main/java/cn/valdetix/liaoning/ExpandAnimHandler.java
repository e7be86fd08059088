/*
 * Steps the gallery banner through a scale that starts above 1 and falls back to 1. Each what 0
 * message derives a scale from the activity's scaleFactor, resizes bannerLayout and bannerPager,
 * and rescales the cover image from baseMatrix. It then shrinks scaleFactor and queues the next
 * message 20 ms later. Once scaleFactor is no longer positive, it restores the base sizes,
 * savedMatrix, and the pager and indicator visibility. All of this state lives on the activity,
 * which must set it before the first message; loading stays true while frames remain.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 图集动画的handler
 */
class ExpandAnimHandler extends Handler {

    final LeadupContentActivity activity;

    ExpandAnimHandler(LeadupContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Scale is 1 plus half of scaleFactor over the base height, e.g. a scaleFactor of
                // 100 with a scaledHeight of 200 gives (50 + 200) / 200 = 1.25.
                float scale = (activity.scaleFactor / 2 + activity.scaledHeight)
                        / activity.scaledHeight;
                if (activity.scaleFactor > 0) {
                    activity.loading = true;
                    // Each frame restarts from baseMatrix, so the postScale below is absolute for
                    // that frame and does not compound across frames.
                    activity.imageMatrix.set(activity.baseMatrix);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            (int) (activity.scaledWidth * scale),
                            (int) (activity.scaledHeight * scale));
                    activity.bannerLayout.setLayoutParams(params);
                    // The growth is scaledWidth times (scale - 1). It is applied as negative left
                    // padding here and added to buyerLayout's scaleWidth(20) base, e.g. a scale of
                    // 1.25 on a width of 400 gives -100 and scaleWidth(20) + 100.
                    activity.bannerLayout.setPadding(
                            (int) (activity.scaledWidth - activity.scaledWidth
                                    * scale), 0, 0, 0);
                    activity.buyerLayout.setPadding(NWApplication
                                    .getInstance().scaleWidth(20)
                                    - (int) (activity.scaledWidth - activity.scaledWidth
                                    * scale), 0, 0, NWApplication
                            .getInstance().scaleWidth(20));

                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                            (int) (activity.scaledWidth * scale),
                            (int) (activity.scaledHeight * scale));
                    activity.bannerPager.setLayoutParams(rl);

                    // Scaling is about the base centre, at half the width and half the height.
                    activity.imageMatrix.postScale(scale, scale, activity.scaledWidth
                            / 2, activity.scaledHeight / 2);
                    activity.coverBanner.setImageMatrix(activity.imageMatrix);

                    // Halving and then subtracting one brings scaleFactor to zero or below within
                    // a few frames, e.g. 100 becomes 49, and that ends the loop.
                    activity.scaleFactor = activity.scaleFactor / 2 - 1;
                    activity.dataHandler.sendEmptyMessageDelayed(0, 20);
                } else {
                    // On the final frame scaleFactor is pinned to 0 and the sizes fall back to the
                    // unscaled base.
                    activity.scaleFactor = 0;

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            (int) activity.scaledWidth, (int) activity.scaledHeight);
                    activity.bannerLayout.setLayoutParams(params);
                    activity.bannerLayout.setPadding(
                            (int) (activity.scaledWidth - activity.scaledWidth
                                    * scale), 0, 0, 0);
                    activity.buyerLayout.setPadding(NWApplication
                                    .getInstance().scaleWidth(20)
                                    - (int) (activity.scaledWidth - activity.scaledWidth
                                    * scale), 0, 0, NWApplication
                            .getInstance().scaleWidth(20));

                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                            (int) activity.scaledWidth, (int) activity.scaledHeight);
                    activity.bannerPager.setLayoutParams(rl);

                    // The cover image returns to savedMatrix, not baseMatrix, as its resting
                    // matrix.
                    activity.imageMatrix.set(activity.savedMatrix);
                    activity.coverBanner.setImageMatrix(activity.imageMatrix);
                    activity.loading = false;

                    activity.bannerPager.setVisibility(View.VISIBLE);
                    activity.pageIndicator.setVisibility(View.VISIBLE);
                    activity.bannerPager.startAutoScroll();
                }
                break;
        }
        // startAutoScroll() runs after every message, so on the final frame it is called twice.
        activity.bannerPager.startAutoScroll();
        super.handleMessage(msg);
    }

}
