/*
 * Finishes the slide-up started by PullUpRefreshListener3. When the animation ends, it clears the
 * animation from contentLayout, moves the layout's top to a negative offset derived from the
 * screen height, and clears scrollToTop. Which offset is used depends on showButton.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

import cn.valdetix.liaoning.util.NetworkUtil;

class PullUpAnimationListener3 implements
		Animation.AnimationListener {
	final PullUpRefreshListener3 owner;

	PullUpAnimationListener3(PullUpRefreshListener3 pullUpRefreshListener3) {
		owner = pullUpRefreshListener3;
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
		if (!owner.activity.showButton) {
			owner.activity.contentLayout
					.clearAnimation();
			// Without the button the offset is -(screen height - status bar - scaleHeight(86));
			// with 1920, 60 and 130 that is -1730. With the button it is -(screen height - status
			// bar) + scaleHeight(176); with 1920, 60 and 264 that is -1596.
			owner.activity
					.setTopOffset(
							owner.activity.contentLayout,
							-(NWApplication
									.getInstance()
									.getScreenHeight()
									- NetworkUtil
											.getStatusBarHeight(owner.activity) - NWApplication
										.getInstance()
										.scaleHeight(86)));
			owner.activity.scrollToTop = false;
		} else {
			owner.activity.contentLayout
					.clearAnimation();
			owner.activity
					.setTopOffset(
							owner.activity.contentLayout,
							-(NWApplication
									.getInstance()
									.getScreenHeight()
									- NetworkUtil
											.getStatusBarHeight(owner.activity))
									+ NWApplication
											.getInstance()
											.scaleHeight(176));
			owner.activity.scrollToTop = false;
		}
	}
}
