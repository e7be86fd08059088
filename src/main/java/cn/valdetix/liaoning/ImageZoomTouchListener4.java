/*
 * Drives the pull-down zoom of the top image on LeadupContentActivity. On touch down it copies the
 * pager's current page into the still coverBanner image and hides the pager and its indicator. If
 * nothing is loading and the cover's top is inside the window, it also records the start point and
 * matrix and sets position to 1. Move events then scale the cover and its layouts with a downward
 * drag, and release either hands off to dataHandler or restores the pager. Returning false lets
 * the view's own onTouchEvent handle every event as well.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;

class ImageZoomTouchListener4 implements
		View.OnTouchListener {
	final LeadupContentActivity activity;

	ImageZoomTouchListener4(
			LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// coverBitmap lives only within one call and is set only on ACTION_DOWN.
		Bitmap coverBitmap = null;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Auto scrolling stops so a drag enlarges the image instead of changing pages.
			activity.bannerPager
					.stopAutoScroll();
			// getPrimaryView is null until the adapter has a primary page; in that case the cover
			// keeps its previous bitmap.
			if (((ImagePagerAdapter2) activity.bannerPager
					.getAdapter()).getPrimaryView() != null) {
				ImageView coverView = (ImageView) ((ImagePagerAdapter2) activity.bannerPager
						.getAdapter()).getPrimaryView();
				// The drawing cache is enabled just to capture the page image, then disabled again
				// once createBitmap has been called on it.
				coverView.setDrawingCacheEnabled(true);
				if (coverView.getDrawingCache() != null) {
					coverBitmap = Bitmap
							.createBitmap(coverView
									.getDrawingCache());
					coverView.setDrawingCacheEnabled(false);
					activity.fitImage(coverBitmap);
					activity.coverBanner
							.setImageBitmap(coverBitmap);
				}
			}
			activity.bannerPager
					.setVisibility(View.GONE);
			activity.pageIndicator
					.setVisibility(View.GONE);
			if (!activity.loading) {
				int[] location = new int[2];
				activity.coverBanner
						.getLocationInWindow(location);
				// location[1] is the cover's top in window coordinates; a negative value means the
				// cover has scrolled above the window, and no zoom starts.
				if (location[1] >= 0) {
					activity.position = 1;
					activity.baseMatrix
							.set(activity.coverBanner
									.getImageMatrix());
					activity.lastPoint.set(
							event.getX(),
							event.getY());
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (activity.position == 1) {
				float xMove = event.getX()
						- activity.lastPoint.x;
				float yMove = event.getY()
						- activity.lastPoint.y;
				// Pulling down enlarges the cover image up to 1.5 times its height
				if (yMove / 2.0F + activity.scaledHeight <= 1.5 * activity.scaledHeight) {
					activity.imageMatrix
							.set(activity.baseMatrix);
					float scaleBy = (yMove / 2.0F + activity.scaledHeight)
							/ activity.scaledHeight;
					// Upward drags give yMove of 0 or less and change nothing, so the image is
					// never scaled below its base size.
					if (yMove > 0) {
						activity.scaleFactor = yMove;
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								(int) (activity.scaledWidth * scaleBy),
								(int) (activity.scaledHeight * scaleBy));
						activity.bannerLayout
								.setLayoutParams(layoutParams);
						// The banner's left padding is scaledWidth minus scaledWidth*scaleBy,
						// which is negative; with width 600 and scaleBy 1.375 it is -225.
						// buyerLayout's left padding grows by the same 225 beyond scaleWidth(20).
						activity.bannerLayout
								.setPadding(
										(int) (activity.scaledWidth - activity.scaledWidth
												* scaleBy),
										0, 0, 0);
						activity.buyerLayout.setPadding(
								NWApplication
										.getInstance()
										.scaleWidth(20)
										- (int) (activity.scaledWidth - activity.scaledWidth
												* scaleBy),
								0,
								0,
								NWApplication.getInstance()
										.scaleWidth(20));
						RelativeLayout.LayoutParams coverLayoutParams = new RelativeLayout.LayoutParams(
								(int) (activity.scaledWidth * scaleBy),
								(int) (activity.scaledHeight * scaleBy));
						activity.bannerPager
								.setLayoutParams(coverLayoutParams);
						// The matrix is reset to baseMatrix before each move and scaled about the
						// half-size point, so scales do not compound across move events.
						activity.imageMatrix
								.postScale(
										scaleBy,
										scaleBy,
										activity.scaledWidth / 2f,
										activity.scaledHeight / 2f);
						activity.coverBanner
								.setImageMatrix(activity.imageMatrix);
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (activity.position == 1) {
				// A zoom in progress is handed to dataHandler as message 0; the case then falls
				// through, and position is reset to 0 below.
				activity.dataHandler
						.sendEmptyMessage(0);
			} else {
				activity.bannerPager
						.setVisibility(View.VISIBLE);
				activity.pageIndicator
						.setVisibility(View.VISIBLE);
				activity.bannerPager
						.startAutoScroll();
			}
			// falls through
		case MotionEvent.ACTION_POINTER_UP:
			// Both up cases reset the zoom flag or, with no zoom, show the pager again and
			// restart auto scrolling.
			if (activity.position == 1) {
				activity.position = 0;
			} else {
				activity.bannerPager
						.setVisibility(View.VISIBLE);
				activity.pageIndicator
						.setVisibility(View.VISIBLE);
				activity.bannerPager
						.startAutoScroll();
			}
			break;
		}
		return false;
	}
}
