/*
 * Drives an animation on BuyNowContentActivity that brings an enlarged banner and detail image
 * back to natural size through main-thread messages. Each message 0 scales the banner layouts and
 * image matrix by a factor derived from minScale, shrinks minScale and reposts itself after 20 ms.
 * Once minScale reaches zero or below, it restores natural sizes and the saved matrix and shows
 * the banner pager and indicator. All animation state lives in the activity's fields, which this
 * handler reads and rewrites on every step.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ZoomAnimationHandler extends Handler {
    final BuyNowContentActivity activity;

    ZoomAnimationHandler(BuyNowContentActivity buynowcontentactivity) {
        super();
        activity = buynowcontentactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 0 runs a step; any other code skips the switch but still restarts banner
        // auto-scroll below.
        switch (msg.what) {
            default:
                break;
            case 0:
                // For example, imageHeight 400 and minScale 40 give (20 + 400) / 400 = 1.05.
                float scale = (activity.minScale / 2.0F + activity.imageHeight)
                        / activity.imageHeight;
                if (activity.minScale > 0.0F) {
                    activity.loaded = true;
                    // The matrix is reset from initialMatrix on every frame, so scales do not
                    // compound; each frame applies only that step's factor to the original.
                    activity.imageMatrix.set(activity.initialMatrix);
                    LinearLayout.LayoutParams llps = new LinearLayout.LayoutParams(
                            (int) (activity.imageWidth * scale),
                            (int) (activity.imageHeight * scale));
                    activity.bannerLayout.setLayoutParams(llps);
                    // Left padding is imageWidth × (1 − scale), which is negative while scale is
                    // above 1; width 600 at 1.05 gives (int) -30, so buyerLayout's left padding
                    // becomes its scaled 20 plus 30.
                    activity.bannerLayout
                            .setPadding(
                                    (int) (activity.imageWidth - activity.imageWidth
                                            * scale), 0, 0, 0);
                    activity.buyerLayout
                            .setPadding(
                                    NWApplication.getInstance().scaleWidth(20)
                                            - (int) (activity.imageWidth - activity.imageWidth
                                            * scale),
                                    0,
                                    0,
                                    NWApplication.getInstance().scaleWidth(
                                            20));
                    RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(
                            (int) (activity.imageWidth * scale),
                            (int) (activity.imageHeight * scale));
                    activity.bannerPager.setLayoutParams(rlps);
                    activity.imageMatrix.postScale(scale, scale,
                            activity.imageWidth / 2.0F,
                            activity.imageHeight / 2.0F);
                    activity.detailImage
                            .setImageMatrix(activity.imageMatrix);
                    // minScale halves and drops by 1 each step, 40 → 19 → 8.5 → 3.25 → 0.625 →
                    // -0.6875, so that start gives five enlarged frames at about 1.05, 1.024,
                    // 1.011, 1.004 and 1.0008.
                    activity.minScale = activity.minScale / 2.0F - 1.0F;
                    // The next frame is queued on activity.uiHandler 20 ms later.
                    activity.uiHandler.sendEmptyMessageDelayed(0, 20L);
                } else {
                    // minScale is reset to 0 so any later message 0 goes straight to this branch.
                    activity.minScale = 0.0F;
                    LinearLayout.LayoutParams llps = new LinearLayout.LayoutParams(
                            (int) activity.imageWidth,
                            (int) activity.imageHeight);
                    activity.bannerLayout.setLayoutParams(llps);
                    // scale here comes from a minScale at or below zero: -0.6875 gives about
                    // 0.9991, and with width 600 the padding truncates to (int) 0.52 = 0.
                    activity.bannerLayout
                            .setPadding(
                                    (int) (activity.imageWidth - activity.imageWidth
                                            * scale), 0, 0, 0);
                    activity.buyerLayout
                            .setPadding(
                                    NWApplication.getInstance().scaleWidth(20)
                                            - (int) (activity.imageWidth - scale
                                            * activity.imageWidth),
                                    0,
                                    0,
                                    NWApplication.getInstance().scaleWidth(
                                            20));
                    RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(
                            (int) activity.imageWidth,
                            (int) activity.imageHeight);
                    activity.bannerPager.setLayoutParams(rlps);
                    // The final matrix is savedMatrix, not initialMatrix.
                    activity.imageMatrix.set(activity.savedMatrix);
                    activity.detailImage
                            .setImageMatrix(activity.imageMatrix);
                    // loaded is true only while the enlarged frames run.
                    activity.loaded = false;
                    activity.bannerPager.setVisibility(View.VISIBLE);
                    activity.pageIndicator.setVisibility(View.VISIBLE);
                    activity.bannerPager.startAutoScroll();
                }
                break;
        }
        // Runs after every message, each animation frame included.
        activity.bannerPager.startAutoScroll();
        super.handleMessage(msg);
    }
}
