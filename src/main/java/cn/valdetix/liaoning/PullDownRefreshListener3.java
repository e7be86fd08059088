/*
 * When the web view is pulled, ends the refresh at once and, unless an animation is already
 * running, slides contentLayout down by half its own height over one second. scrollToTop acts as
 * the busy flag: it is set here and cleared by PullDownAnimationListener3, which also fixes the
 * layout's final offset.
 */
package cn.valdetix.liaoning;

import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class PullDownRefreshListener3 implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {
	final LeadupContentActivity activity;

	PullDownRefreshListener3(LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase ptrBase) {
		// onRefreshComplete runs first so the pull indicator closes even when the pull is ignored.
		activity.pullWebView.onRefreshComplete();
		if (!activity.scrollToTop) {
			activity.scrollToTop = true;
			AnimationSet animationSet = new AnimationSet(
					true);
			// Only the y end value is nonzero; 0.5 of the view's own height moves a 1000 px layout
			// 500 px down.
			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF,
					0, TranslateAnimation.RELATIVE_TO_SELF,
					0, TranslateAnimation.RELATIVE_TO_SELF,
					0, TranslateAnimation.RELATIVE_TO_SELF,
					0.5f);
			translateAnimation
					.setDuration(1000);
			translateAnimation
					.setRepeatCount(0);
			translateAnimation
					.setAnimationListener(new PullDownAnimationListener3(
							PullDownRefreshListener3.this));
			animationSet
					.addAnimation(translateAnimation);
			activity.contentLayout
					.startAnimation(animationSet);
		}
	}
}
