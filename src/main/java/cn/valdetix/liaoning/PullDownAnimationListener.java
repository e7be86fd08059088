/*
 * Finishes the pull-down slide started by PullDownRefreshListener. When the animation ends, it
 * clears the animation from contentLayout, sets the layout's top margin to 0, and resets
 * hasCollected so the next pull can animate again. It does this whatever value showButton holds.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

class PullDownAnimationListener implements Animation.AnimationListener {
    final PullDownRefreshListener owner;
    PullDownAnimationListener(PullDownRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if(!owner.activity.showButton) {
            owner.activity.contentLayout.clearAnimation();
            owner.activity.setTopMargin(owner.activity.contentLayout, 0);
            owner.activity.hasCollected = false;
        } else {
            owner.activity.contentLayout.clearAnimation();
            owner.activity.setTopMargin(owner.activity.contentLayout, 0);
            owner.activity.hasCollected = false;
        }
    }
}
