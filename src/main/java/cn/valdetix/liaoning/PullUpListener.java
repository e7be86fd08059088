/*
 * Pull-to-refresh callback on pullUpWebView that slides detailLayout down by half its own height
 * over one second. It shares the isFavorite guard with PullDownListener, so only one slide runs at
 * a time, and PullUpAnimationListener2 handles the end of the animation.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class PullUpListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {
	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase pullToRefreshBase) {
		// Ends the refresh state right away so the web view does not stay in its loading position.
		activity.pullUpWebView.onRefreshComplete();
		if (!activity.isFavorite) {
			activity.isFavorite = true;
			AnimationSet animationSet = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0.5f);
			translateAnimation.setDuration(1000);
			translateAnimation.setRepeatCount(0);
			translateAnimation
					.setAnimationListener(new PullUpAnimationListener2(this));
			animationSet.addAnimation(translateAnimation);
			activity.detailLayout.startAnimation(animationSet);
		}
	}

	final CommodityDetailsActivity activity;

	PullUpListener(CommodityDetailsActivity activity) {
		this.activity = activity;
	}
}
