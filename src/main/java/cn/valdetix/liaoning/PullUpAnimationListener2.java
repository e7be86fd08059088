/*
 * Works on state it does not own: through its parent PullUpListener it reaches that listener's
 * activity and changes the activity's detailLayout and isFavorite once the animation ends, while
 * start and repeat events are ignored.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

/**
 * Once the slide-down from the web page ends, the content returns to a top margin of 0, which
 * shows the upper page again.
 */
class PullUpAnimationListener2 implements Animation.AnimationListener {

	@Override
	public void onAnimationEnd(Animation animation) {
		parent.activity.detailLayout.clearAnimation();
		parent.activity.setTopMargin(parent.activity.detailLayout, 0);
		parent.activity.isFavorite = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	final PullUpListener parent;

	PullUpAnimationListener2(PullUpListener pulluplistener) {
		parent = pulluplistener;
	}
}
