/*
 * Turns a downward drag on the banner into a stretch-zoom of the poster image. On touch down the
 * banner pager stops and hides, its current page is copied into posterImage, and zoom is armed by
 * setting pageIndex to 1 while the start point and image matrix are saved. Moves then scale the
 * containers and the matrix from that saved state, and the up events either hand off to uiHandler
 * or bring the pager back. Every path returns false, so the view's own touch handling still runs.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;

class ImageZoomTouchListener3 implements View.OnTouchListener {
    final GroupBuyingContentActivity activity;

    ImageZoomTouchListener3(GroupBuyingContentActivity activity2) {
        activity = activity2;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Auto scroll is stopped first so the page being copied cannot change under the
                // finger.
                activity.bannerPager.stopAutoScroll();
                if (((ImagePagerAdapter2) activity.bannerPager.getAdapter()).getPrimaryView() != null) {
                    ImageView imageview = (ImageView) ((ImagePagerAdapter2) activity.bannerPager.getAdapter()).getPrimaryView();
                    imageview.setDrawingCacheEnabled(true);
                    Bitmap bitmap = imageview.getDrawingCache();
                    if (bitmap != null) {
                        // The copy is taken while the drawing cache is still enabled, because
                        // turning the cache off on the next line releases it.
                        Bitmap drawingCache = Bitmap.createBitmap(imageview.getDrawingCache());
                        imageview.setDrawingCacheEnabled(false);
                        activity.scaleImageToScreen(drawingCache);
                        activity.posterImage.setImageBitmap(drawingCache);
                    }
                }
                // do not show viewpager
                activity.bannerPager.setVisibility(View.GONE);
                activity.pageIndicator.setVisibility(View.GONE);
                // When initialized is true the pager stays hidden but zoom is not armed, so later
                // moves do nothing.
                if (activity.initialized) {
                    return false;
                }
                int[] position = new int[2];
                activity.posterImage.getLocationInWindow(position);
                int scaledy = position[1];
                // A negative window y means the poster's top is above the window, and zooming is
                // not started.
                if (scaledy < 0)
                    return false;
                activity.pageIndex = 1;
                activity.tempMatrix.set(activity.posterImage.getImageMatrix());
                activity.midPoint.set(event.getX(), event.getY());
                return false;
            // ACTION_UP hands an armed gesture to uiHandler as message 0. With no break, control
            // then runs into the pointer-up case, which clears pageIndex for an armed gesture, or
            // again shows the pager and restarts auto scroll for an unarmed one.
            case 1:

                if (activity.pageIndex == 1) {
                    activity.uiHandler.sendEmptyMessage(0);
                } else {

                    activity.bannerPager.setVisibility(View.VISIBLE);
                    activity.pageIndicator.setVisibility(View.VISIBLE);
                    activity.bannerPager.startAutoScroll();
                }
            // ACTION_POINTER_UP disarms zoom by resetting pageIndex to 0, or restores the hidden
            // pager and its auto scroll if zoom was never armed.
            case 6:
                if (activity.pageIndex == 1) {
                    activity.pageIndex = 0;
                } else {
                    // show viewpager
                    activity.bannerPager.setVisibility(View.VISIBLE);
                    activity.pageIndicator.setVisibility(View.VISIBLE);
                    activity.bannerPager.startAutoScroll();
                }
                return false;
            // ACTION_MOVE scales only while armed. The new height is scaledHeight plus half the
            // vertical drag, capped at 1.5 times scaledHeight. For example, scaledHeight 400 and a
            // 200 px drag give 500 and a scaleFactor of 1.25, while drags past 400 px are ignored.
            case 2:
                if (activity.pageIndex != 1)
                    return false;
                float deltaX = event.getX() - activity.midPoint.x;
                float deltaY = event.getY() - activity.midPoint.y;
                float newScaledy = activity.scaledHeight + deltaY / 2.0F;
                if (newScaledy > 1.5D * activity.scaledHeight)
                    return false;
                // Starting again from tempMatrix on each move keeps the scale relative to the
                // touch-down state, so it does not compound across moves.
                activity.imageMatrix.set(activity.tempMatrix);
                float scaleFactor = newScaledy / activity.scaledHeight;
                // Only downward drags resize; upward or zero drags break out and change nothing.
                if (deltaY > 0.0F) {
                    activity.scale = deltaY;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (activity.scaledWidth * scaleFactor),
                            (int) (activity.scaledHeight * scaleFactor));
                    activity.bannerContainer.setLayoutParams(layoutParams);
                    // Left padding turns negative once scaleFactor exceeds 1; for example,
                    // scaledWidth 720 at 1.25 gives 720 - 900 = -180. buyerContainer's left
                    // padding gets that amount subtracted from scaleWidth(20), which in this
                    // example raises it by 180.
                    activity.bannerContainer.setPadding((int) (activity.scaledWidth - activity.scaledWidth * scaleFactor), 0, 0, 0);
                    activity.buyerContainer.setPadding(NWApplication.getInstance().scaleWidth(20) - (int) (activity.scaledWidth - activity.scaledWidth
                            * scaleFactor), 0, 0, NWApplication.getInstance()
                            .scaleWidth(20));
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                            (int) (activity.scaledWidth * scaleFactor),
                            (int) (activity.scaledHeight * scaleFactor));

                    activity.bannerPager.setLayoutParams(layoutParams2);
                    // Scaling is centred on the middle of the unscaled banner area.
                    activity.imageMatrix.postScale(scaleFactor, scaleFactor, (float) activity.scaledWidth / 2.0F, (float) activity.scaledHeight / 2.0F);
                    activity.posterImage.setImageMatrix(activity.imageMatrix);
                    return false;
                }
                break;
        }
        return false;
    }
}
