/*
 * Lets a drag on the banner stretch a still copy of the current banner image. On touch down it
 * stops auto-scroll, copies the visible page into detailImage and hides the pager. While
 * currentPage is 1, move events enlarge the banner layout, pager and image by the vertical drag.
 * On up it either posts message 0 to uiHandler or shows the pager again and restarts it. The
 * activity fields currentPage, lastPoint, initialMatrix and imageMatrix carry state between
 * events. Every path returns false, so later events arrive only if the view itself consumes the
 * down event.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;

class ImageZoomTouchListener implements View.OnTouchListener {
    final BuyNowContentActivity activity;

    ImageZoomTouchListener(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        // Masking with 0xff (MotionEvent.ACTION_MASK) keeps the action code and drops the pointer
        // index: 0 is down, 1 up, 2 move, and 6 a secondary pointer going up.
        switch (motionevent.getAction() & 0xff) {
            case 0:
                Bitmap bitmap;
                activity.bannerPager.stopAutoScroll();
                if (((ImagePagerAdapter2) activity.bannerPager.getAdapter()).getPrimaryView() != null) {
                    ImageView imageview = (ImageView) ((ImagePagerAdapter2) activity.bannerPager.getAdapter()).getPrimaryView();
                    // The drawing cache is switched on only to read the page's pixels. It is
                    // switched off again after the bitmap is taken, which happens only when the
                    // cache is not null.
                    imageview.setDrawingCacheEnabled(true);
                    if (imageview.getDrawingCache() != null) {
                        bitmap = Bitmap.createBitmap(imageview.getDrawingCache());
                        imageview.setDrawingCacheEnabled(false);
                        activity.scaleImage(bitmap);
                        activity.detailImage.setImageBitmap(bitmap);
                    }
                }
                activity.bannerPager.setVisibility(View.GONE);
                activity.pageIndicator.setVisibility(View.GONE);
                // Zoom mode starts only when loaded is false and detailImage's top is at or below
                // the window top (location[1] >= 0). currentPage then becomes 1, and the image
                // matrix and touch point are saved as the starting state for move events.
                if (!activity.loaded) {
                    int location[] = new int[2];
                    activity.detailImage.getLocationInWindow(location);
                    if (location[1] >= 0) {
                        activity.currentPage = 1;
                        activity.initialMatrix.set(activity.detailImage.getImageMatrix());
                        activity.lastPoint.set(motionevent.getX(), motionevent.getY());
                        return false;
                    }
                }
                return false;

            case 1:
                if (activity.currentPage == 1) {
                    // Finishing a zoom posts message 0 to uiHandler instead of restoring the
                    // banner.
                    activity.uiHandler.sendEmptyMessage(0);
                    break;
                }
                activity.bannerPager.setVisibility(View.VISIBLE);
                activity.pageIndicator.setVisibility(View.VISIBLE);
                activity.bannerPager.startAutoScroll();
                break;

            case 2:
                if (activity.currentPage == 1) {
                    float dx = motionevent.getX() - activity.lastPoint.x;
                    float dy = motionevent.getY() - activity.lastPoint.y;
                    // The scale is 1 + dy / (2 * imageHeight), capped at 1.5. With imageHeight
                    // 400, a drag of 200 px gives (100 + 400) / 400 = 1.25. Drags beyond dy 400
                    // are ignored.
                    if (dy / 2F + activity.imageHeight <= 1.5D * activity.imageHeight) {
                        // Each move starts again from initialMatrix, so the scale is applied to
                        // the matrix saved at touch down rather than compounded over move events.
                        activity.imageMatrix.set(activity.initialMatrix);
                        float scale = (dy / 2F + activity.imageHeight) / activity.imageHeight;
                        // Upward drags (dy <= 0) leave layouts and matrix as they are; only
                        // downward drags resize. minScale keeps the latest positive dy itself, not
                        // a ratio.
                        if (dy > 0.0F) {
                            activity.minScale = dy;
                            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams((int) (activity.imageWidth * scale), (int) (activity.imageHeight * scale));
                            activity.bannerLayout.setLayoutParams(layoutparams);
                            // The left padding goes negative once scale exceeds 1. With imageWidth
                            // 720 and scale 1.25 it is 720 - 900 = -180, and buyerLayout's left
                            // padding becomes scaleWidth(20) + 180.
                            activity.bannerLayout.setPadding((int) (activity.imageWidth - activity.imageWidth * scale), 0, 0, 0);
                            activity.buyerLayout.setPadding(NWApplication.getInstance().scaleWidth(20) - (int) (activity.imageWidth - activity.imageWidth * scale), 0, 0, NWApplication.getInstance().scaleWidth(20));
                            android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams((int) (activity.imageWidth * scale), (int) (activity.imageHeight * scale));
                            activity.bannerPager.setLayoutParams(layoutparams1);
                            // Scaling pivots on (imageWidth / 2, imageHeight / 2), the centre of
                            // the unscaled image.
                            activity.imageMatrix.postScale(scale, scale, activity.imageWidth / 2F, activity.imageHeight / 2.0F);
                            activity.detailImage.setImageMatrix(activity.imageMatrix);
                        }
                        return false;
                    }
                }
                return false;

            case 6:
                break;

            default:
                return false;
        }
        // Reached after up or a secondary pointer going up. Zoom mode (currentPage 1) is reset to
        // 0; otherwise the pager is shown and auto-scroll restarted, which after up repeats the
        // step already done there.
        if (activity.currentPage == 1) {
            activity.currentPage = 0;
        } else {
            activity.bannerPager.setVisibility(View.VISIBLE);
            activity.pageIndicator.setVisibility(View.VISIBLE);
            activity.bannerPager.startAutoScroll();
        }
        return false;
    }
}
