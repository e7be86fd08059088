/*
 * Runs when the pull-down slide of detailLayout ends. It clears the animation, fixes the layout in
 * place with a negative top margin, and resets isFavorite so a new pull can start.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

import cn.valdetix.liaoning.util.NetworkUtil;

class PullDownAnimationListener2 implements Animation.AnimationListener {

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!parent.activity.showButton) {
			parent.activity.detailLayout.clearAnimation();
			// With screen height 1920, status bar 60 and scaleHeight returning its input, the
			// margin is -(1920 - 60 - 86) = -1774, or -(1920 - 60) + 176 = -1684 when showButton
			// is set.
			parent.activity.setTopMargin(parent.activity.detailLayout,
					-(NWApplication.getInstance().getScreenHeight()
							- NetworkUtil
									.getStatusBarHeight(parent.activity) - NWApplication
							.getInstance().scaleHeight(86)));
			parent.activity.isFavorite = false;
		} else {
			parent.activity.detailLayout.clearAnimation();
			parent.activity.setTopMargin(parent.activity.detailLayout,
					-(NWApplication.getInstance().getScreenHeight()
							- NetworkUtil
									.getStatusBarHeight(parent.activity))
							+ NWApplication.getInstance().scaleHeight(176));
			parent.activity.isFavorite = false;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	final PullDownListener parent;

	PullDownAnimationListener2(PullDownListener pulldownlistener) {
		parent = pulldownlistener;
	}
}
