/*
 * Touch handler that turns a downward drag on the banner into a stretch zoom. On press it stops
 * the auto-scrolling pager, copies the current page into the static bannerImage, and hides the
 * pager and indicator. While the finger drags down it grows the banner container, the pager and
 * the image matrix in step with the drag. On release it either hands off to activity.handler or
 * restores the pager. activity.pageIndex serves as the gesture flag: it is 1 from an accepted
 * press until release and 0 otherwise. Every return is false, so the view's own touch handling
 * still runs.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;

class ImageZoomTouchListener2 implements View.OnTouchListener {
    final BuyerActivity activity;
    ImageZoomTouchListener2(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Auto-scroll stops first so the page cannot change while its bitmap is being
                // copied.
                activity.bannerPager.stopAutoScroll();
                if(((ImagePagerAdapter2) activity.bannerPager.getAdapter()).getPrimaryView() != null) {
                    ImageView currentView = (ImageView) ((ImagePagerAdapter2) activity.bannerPager.getAdapter()).getPrimaryView();
                    // The drawing cache is switched on only long enough to copy it. createBitmap
                    // takes a separate copy, and that copy is what the stretch uses after the
                    // cache is switched off.
                    currentView.setDrawingCacheEnabled(true);
                    if(currentView.getDrawingCache() != null) {
                        Bitmap immutableBmp = currentView.getDrawingCache();
                        Bitmap screenShot = Bitmap.createBitmap(immutableBmp);
                        currentView.setDrawingCacheEnabled(false);
                        activity.applyBannerBitmap(screenShot);
                        activity.bannerImage.setImageBitmap(screenShot);
                    }
                }
                activity.bannerPager.setVisibility(View.GONE);
                activity.pageIndicator.setVisibility(View.GONE);
                // Zoom set-up is skipped when activity.isLoaded is true. It is also skipped when
                // the image's top edge lies above the window (y below 0). In both cases pageIndex
                // stays 0, so later MOVE events change nothing.
                if(!activity.isLoaded) {
                    int[] sideFlags = new int[2];
                    activity.bannerImage.getLocationInWindow(sideFlags);
                    if(sideFlags[1] < 0) {
                        return false;
                    }
                    // pageIndex 1 marks an active stretch. The matrix and touch point saved here
                    // are the baseline for every MOVE.
                    activity.pageIndex = 1;
                    activity.savedMatrix.set(activity.bannerImage.getImageMatrix());
                    activity.lastPoint.set(event.getX(),event.getY());
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if(activity.pageIndex == 1) {
                    float dx = event.getX() - activity.lastPoint.x;
                    float dy = event.getY() - activity.lastPoint.y;
                    // Example: with scaledHeight 400, a drag of dy 400 gives 400 + 200 = 600,
                    // exactly 1.5 × 400, so it is still allowed. Any longer drag returns without
                    // touching the layout, which caps the stretch at 1.5×.
                    if(activity.scaledHeight + dy/2 > activity.scaledHeight * 1.5) {
                        return false;
                    }
                    activity.currentMatrix.set(activity.savedMatrix);
                    // factor is 1 plus half the drag divided by the base height. For example,
                    // scaledHeight 400 and dy 100 give (400 + 50) / 400 = 1.125.
                    float factor = (activity.scaledHeight + dy/2) / activity.scaledHeight;
                    // Only a downward drag (dy > 0) resizes anything. An upward drag leaves the
                    // last applied size in place.
                    if(dy > 0 ) {
                        activity.minScale = dy;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(activity.scaledWidth * factor), (int)(activity.scaledHeight * factor));
                        activity.bannerContainer.setLayoutParams(params);
                        // The container grows to factor times the base size. Its left padding is
                        // the base width minus the grown width, which is zero or below: width 300
                        // at factor 1.125 gives (int)(−37.5) = −37. The info layout's left padding
                        // moves by the same amount from its scaled 20.
                        activity.bannerContainer.setPadding((int)(activity.scaledWidth - activity.scaledWidth * factor), 0, 0, 0);
                        activity.buyerInfoLayout.setPadding(NWApplication.getInstance().scaleWidth(20) - (int)(activity.scaledWidth - activity.scaledWidth * factor), 0, 0,NWApplication.getInstance().scaleWidth(20));
                        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams((int)(activity.scaledWidth * factor), (int)(activity.scaledHeight * factor));
                        activity.bannerPager.setLayoutParams(pagerParams);
                        // Scaling about the centre of the base size keeps the image centred while
                        // the container grows around it.
                        activity.currentMatrix.postScale(factor, factor, activity.scaledWidth/2, activity.scaledHeight/2);
                        activity.bannerImage.setImageMatrix(activity.currentMatrix);
                    }

                }
                break;

            case MotionEvent.ACTION_UP:
                if(activity.pageIndex == 1) {
                    // After a stretch, restoring the layout is left to activity.handler message 0.
                    // Without a stretch, the pager and indicator are shown again and auto-scroll
                    // resumes.
                    activity.handler.sendEmptyMessage(0);
                } else  {
                    activity.bannerPager.setVisibility(View.VISIBLE);
                    activity.pageIndicator.setVisibility(View.VISIBLE);
                    activity.bannerPager.startAutoScroll();
                }
                // falls through
            case MotionEvent.ACTION_POINTER_UP:
                // ACTION_UP falls through to here. After a stretch, pageIndex goes back to 0.
                // After a plain tap, the same pager restore runs again. A lone pointer-up does
                // only this step.
                if(activity.pageIndex == 1) {
                    activity.pageIndex = 0;
                } else  {
                    activity.bannerPager.setVisibility(View.VISIBLE);
                    activity.pageIndicator.setVisibility(View.VISIBLE);
                    activity.bannerPager.startAutoScroll();
                }
                break;
        }
        return false;
    }
}
