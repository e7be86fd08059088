/*
 * Makes the detail screen's banner stretch when pulled down. On touch down it stops auto-scroll,
 * copies the current page's image into bannerImage and hides the pager. While the finger drags
 * down, it enlarges the banner containers and the image matrix in step with the drag. On release
 * it either hands off to detailsHandler or restores the pager. currentPage set to 1 marks an
 * active stretch, and every path returns false so the touched view still handles the event.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;

class ImagePagerTouchListener implements View.OnTouchListener {
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activity.bannerPager.stopAutoScroll();
			if (((ImagePagerAdapter2) activity.bannerPager.getAdapter())
					.getPrimaryView() != null) {
				ImageView iv = (ImageView) ((ImagePagerAdapter2) activity.bannerPager
						.getAdapter()).getPrimaryView();
				iv.setDrawingCacheEnabled(true);
				if (iv.getDrawingCache() != null) {
					// The cached bitmap is copied before caching is turned off, because disabling
					// the cache destroys the bitmap it held.
					Bitmap bitmap = Bitmap.createBitmap(iv.getDrawingCache());
					iv.setDrawingCacheEnabled(false);
					activity.scaleBanner(bitmap);
					activity.bannerImage.setImageBitmap(bitmap);
				}
			}
			activity.bannerPager.setVisibility(View.GONE);
			activity.pageIndicator.setVisibility(View.GONE);
			if (!activity.hasLoaded) {
				int[] location = new int[2];
				activity.bannerImage.getLocationInWindow(location);
				// A negative y means the banner's top has scrolled above the window, so no stretch
				// starts.
				if (location[1] < 0) {
					return false;
				}
				activity.currentPage = 1;
				activity.startMatrix.set(activity.bannerImage.getImageMatrix());
				activity.lastPoint.set(event.getX(), event.getY());
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (activity.currentPage == 1) {
				float distanceX = event.getX() - activity.lastPoint.x;
				float distanceY = event.getY() - activity.lastPoint.y;
				// Stops stretching past 1.5 times the height, which is reached once the downward
				// drag exceeds imageHeight.
				if (distanceY / 2 + activity.imageHeight > activity.imageHeight * 1.5) {
					return false;
				}
				activity.matrix.set(activity.startMatrix);
				// Half the drag is added to the height: with imageHeight 400 and a 200 px drag,
				// mScale is (100 + 400) / 400 = 1.25.
				float mScale = (distanceY / 2 + activity.imageHeight)
						/ activity.imageHeight;
				if (distanceY > 0) {
					activity.lastScale = distanceY;
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							(int) (activity.imageWidth * mScale),
							(int) (activity.imageHeight * mScale));
					activity.bannerContainer.setLayoutParams(layoutParams);
					activity.bannerContainer
							.setPadding(
									(int) (activity.imageWidth - activity.imageWidth
											* mScale), 0, 0, 0);
					activity.sellerContainer.setPadding(NWApplication
							.getInstance().scaleWidth(20)
							- (int) (activity.imageWidth - activity.imageWidth
									* mScale), 0, 0, NWApplication
							.getInstance().scaleWidth(20));
					RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
							(int) (activity.imageWidth * mScale),
							(int) (activity.imageHeight * mScale));
					activity.bannerPager.setLayoutParams(layoutParams1);
					activity.matrix.postScale(mScale, mScale, activity.imageWidth / 2.0F, activity.imageHeight / 2.0F);
					activity.bannerImage.setImageMatrix(activity.matrix);
				}
			}
			return false;
		case MotionEvent.ACTION_UP:
			if (activity.currentPage == 1) {
				// A finished stretch is handed to detailsHandler as message 0 rather than restored
				// here.
				activity.detailsHandler.sendEmptyMessage(0);
			} else {
				activity.bannerPager.setVisibility(View.VISIBLE);
				activity.pageIndicator.setVisibility(View.VISIBLE);
				activity.bannerPager.startAutoScroll();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			break;
		default:
			return false;
		}
		if (activity.currentPage == 1) {
			activity.currentPage = 0;
		} else {
			activity.bannerPager.setVisibility(View.VISIBLE);
			activity.pageIndicator.setVisibility(View.VISIBLE);
			activity.bannerPager.startAutoScroll();
		}
		return false;
	}

	final CommodityDetailsActivity activity;

	ImagePagerTouchListener(CommodityDetailsActivity activity) {
		this.activity = activity;
	}
}
