/*
 * Reacts to open, close and reset events of an OnControlListener control on the home page. A close
 * triggers a reload only if an ad load has succeeded since the last reload. A reset replays the
 * animation on each floor image that exists and on each ad image added so far. An open does
 * nothing.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.customview.AnimImageView;
import cn.valdetix.liaoning.customview.OnControlListener;

class BannerCallbackListener implements OnControlListener {
	final HomePageFragment fragment;

	BannerCallbackListener(HomePageFragment paramHomePageFragment) {
		this.fragment = paramHomePageFragment;
	}

	@Override
	public void onClose() {
		// HomeAdLoadListener sets needRefresh after a status-1 response, and it is cleared here
		// before fetchData. Repeated closes therefore start at most one fetch per successful load.
		if (this.fragment.needRefresh) {
			this.fragment.needRefresh = false;
			this.fragment.fetchData();
		}
	}

	@Override
	public void onOpen() {
	}

	@Override
	public void onReset() {
		// Floor images that were never created stay null and are skipped.
		if (this.fragment.floorImage1 != null)
			this.fragment.animateImage(this.fragment.floorImage1);
		if (this.fragment.floorImage2 != null)
			this.fragment.animateImage(this.fragment.floorImage2);
		if (this.fragment.floorImage3 != null)
			this.fragment.animateImage(this.fragment.floorImage3);
		if (this.fragment.floorImage4 != null)
			this.fragment.animateImage(this.fragment.floorImage4);
		if (this.fragment.floorImage5 != null)
			this.fragment.animateImage(this.fragment.floorImage5);
		if (this.fragment.floorImage6 != null)
			this.fragment.animateImage(this.fragment.floorImage6);
		if (this.fragment.floorImage7 != null)
			this.fragment.animateImage(this.fragment.floorImage7);
		if (this.fragment.floorImage8 != null)
			this.fragment.animateImage(this.fragment.floorImage8);
		if (this.fragment.floorImage9 != null)
			this.fragment.animateImage(this.fragment.floorImage9);
		if (this.fragment.floorImage10 != null)
			this.fragment.animateImage(this.fragment.floorImage10);
		// The loop returns once every entry has been animated, so an empty list animates nothing.
		for (int i = 0;; i++) {
			if (i >= this.fragment.pendingItems.size())
				return;
			this.fragment.animateImage((AnimImageView) this.fragment.pendingItems
					.get(i));
		}
	}
}
