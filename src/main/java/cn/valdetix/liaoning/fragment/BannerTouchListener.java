/*
 * Turns a downward drag at the top of the home page's scroll view into a stretch of the banner. On
 * the first move while the banner image's top is still at or below the window top, it copies the
 * pager's current page into bannerImage as a bitmap, hides the pager and its indicator, and
 * records the start point and matrix. Later moves scale the image and resize the banner layout and
 * pager from that start state. The fragment's offset field carries the state across events, 1
 * meaning a stretch is under way. Every path returns false, so the scroll view still receives each
 * event.
 */
package cn.valdetix.liaoning.fragment;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter3;

// Stretches the banner image while the page is pulled down at its top
class BannerTouchListener implements View.OnTouchListener {
    final HomeDataListener parent;

    BannerTouchListener(HomeDataListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Masking with ACTION_MASK drops the pointer-index bits, so multi-touch variants match the
        // plain action constants below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                if (parent.fragment.hidden) {
                    return false;
                }

                return false;
            case MotionEvent.ACTION_UP:

                // If a stretch was under way, bannerHandler gets message 0; the shared block after
                // the switch then resets offset to 0.
                if (parent.fragment.offset == 1) {
                    parent.fragment.bannerHandler.sendEmptyMessage(0);
                } else {
                    parent.fragment.bannerPager.setVisibility(View.VISIBLE);
                    parent.fragment.pageIndicator.setVisibility(View.VISIBLE);
                    parent.fragment.bannerPager.startAutoScroll();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                int[] location = new int[2];
                // getLocationInWindow fills [x, y]; y >= 0 means the banner's top edge has not
                // scrolled above the window.
                parent.fragment.bannerImage.getLocationInWindow(location);
                // The offset != 1 test makes this setup run only on the first qualifying move of a
                // drag.
                if (location[1] >= 0 && parent.fragment.offset != 1) {
                    parent.fragment.bannerPager.stopAutoScroll();

                    if (((ImagePagerAdapter3) parent.fragment.bannerPager.getAdapter()).getPrimaryView() != null) {
                        ImageView imageView = (ImageView) ((ImagePagerAdapter3) parent.fragment.bannerPager.getAdapter()).getPrimaryView();

                        // The drawing cache renders the page into a bitmap; createBitmap copies
                        // it, so the cache can be switched off straight after.
                        imageView.setDrawingCacheEnabled(true);
                        if (imageView.getDrawingCache() != null) {
                            Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
                            imageView.setDrawingCacheEnabled(false);
                            parent.fragment.fitBitmapToWidth(bitmap);
                            parent.fragment.bannerImage.setImageBitmap(bitmap);
                        }
                    }

                    parent.fragment.bannerPager.setVisibility(View.GONE);
                    parent.fragment.pageIndicator.setVisibility(View.GONE);

                    // The saved start matrix is copied back into imageMatrix on every move, so
                    // each scale is applied to the original and scales never compound.
                    parent.fragment.matrix.set(parent.fragment.bannerImage.getImageMatrix());

                    parent.fragment.lastPoint.set(event.getX(), event.getY());

                    parent.fragment.offset = 1;
                }

                if (parent.fragment.offset == 1) {
                    float dx = event.getX() - parent.fragment.lastPoint.x;
                    float dy = event.getY() - parent.fragment.lastPoint.y;

                    // The banner grows by half the finger travel. With scaledHeight 300 and dy
                    // 200, currentHeight is 400 and newScale is about 1.33; past dy 300 the cap of
                    // 1.5 times is exceeded and the last size stays.
                    float currentHeight = dy / 2 + parent.fragment.scaledHeight;

                    if (currentHeight <= parent.fragment.scaledHeight * 1.5) {
                        parent.fragment.imageMatrix.set(parent.fragment.matrix);

                        float newScale = currentHeight / parent.fragment.scaledHeight;

                        // Upward moves (dy <= 0) leave the layout and matrix as they are.
                        if (dy > 0) {
                            parent.fragment.scale = dy;

                            LinearLayout.LayoutParams p13 = new LinearLayout.LayoutParams((int) (parent.fragment.scaledWidth * newScale), (int) (parent.fragment.scaledHeight * newScale));

                            parent.fragment.bannerLayout.setLayoutParams(p13);
                            // The left padding is the negative of the extra width: width 720 at
                            // scale 1.33 gives 720 - 960 = -240.
                            parent.fragment.bannerLayout.setPadding((int) (parent.fragment.scaledWidth - parent.fragment.scaledWidth * newScale), 0, 0, 0);

                            RelativeLayout.LayoutParams p51 = new RelativeLayout.LayoutParams((int) (parent.fragment.scaledWidth * newScale), (int) (parent.fragment.scaledHeight * newScale));

                            parent.fragment.bannerPager.setLayoutParams(p51);

                            // The scale pivots on the centre of the unscaled banner size.
                            parent.fragment.imageMatrix.postScale(newScale, newScale, parent.fragment.scaledWidth / 2f, parent.fragment.scaledHeight / 2f);
                            parent.fragment.bannerImage.setImageMatrix(parent.fragment.imageMatrix);
                        }
                    }
                }

                return false;
            // Lifting a second finger also reaches the release block after the switch, ending any
            // stretch.
            case MotionEvent.ACTION_POINTER_UP:
                break;
            default:
                return false;
        }

        // Release: end the stretch, or bring the pager back
        if (parent.fragment.offset == 1) {
            parent.fragment.offset = 0;
        } else {
            parent.fragment.bannerPager.setVisibility(View.VISIBLE);
            parent.fragment.pageIndicator.setVisibility(View.VISIBLE);
            parent.fragment.bannerPager.startAutoScroll();
        }
        return false;
    }
}
