/*
 * When the scroll view is pulled, ends the refresh at once and, if scrollToTop is clear, sets it
 * and slides contentLayout up by half its own height over one second. PullUpAnimationListener3
 * then places the layout and clears scrollToTop.
 */
package cn.valdetix.liaoning;

import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class PullUpRefreshListener3 implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {
	final LeadupContentActivity activity;

	PullUpRefreshListener3(LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase ptrBase) {
		activity.pullScrollView.onRefreshComplete();
		// Both pull listeners share the activity's scrollToTop, so a pull in either direction is
		// ignored while the other's animation runs.
		if (!activity.scrollToTop) {
			activity.scrollToTop = true;
			AnimationSet animationSet = new AnimationSet(
					true);
			// -0.5f of the view's own height moves a 1000 px layout 500 px up.
			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF,
					0, TranslateAnimation.RELATIVE_TO_SELF,
					0, TranslateAnimation.RELATIVE_TO_SELF,
					0, TranslateAnimation.RELATIVE_TO_SELF,
					-0.5f);
			translateAnimation
					.setDuration(1000);
			translateAnimation
					.setRepeatCount(0);
			translateAnimation
					.setAnimationListener(new PullUpAnimationListener3(
							PullUpRefreshListener3.this));
			animationSet
					.addAnimation(translateAnimation);
			activity.contentLayout
					.startAnimation(animationSet);
		}
	}
}
