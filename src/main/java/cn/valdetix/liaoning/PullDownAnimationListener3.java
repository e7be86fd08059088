/*
 * Finishes the slide-down started by PullDownRefreshListener3. When the translate animation ends,
 * it clears the animation from contentLayout, sets the layout's top offset to scaleHeight(50)
 * through the activity, and clears scrollToTop so another pull can animate.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

class PullDownAnimationListener3 implements
		Animation.AnimationListener {
	final PullDownRefreshListener3 owner;

	PullDownAnimationListener3(
			PullDownRefreshListener3 pullDownRefreshListener3) {
		owner = pullDownRefreshListener3;
	}

	@Override
	public void onAnimationStart(
			Animation animation) {

	}

	@Override
	public void onAnimationRepeat(
			Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.activity.contentLayout
				.clearAnimation();
		owner.activity.setTopOffset(owner.activity.contentLayout, NWApplication
				.getInstance().scaleHeight(50));
		owner.activity.scrollToTop = false;
	}
}
