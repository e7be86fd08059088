/*
 * Ends the pull-up slide started by PullUpRefreshListener. It clears the animation, moves
 * contentLayout up with a negative top margin, and resets hasCollected for the next pull.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

import cn.valdetix.liaoning.util.NetworkUtil;

class PullUpAnimationListener implements Animation.AnimationListener {
    final PullUpRefreshListener owner;
    PullUpAnimationListener(PullUpRefreshListener owner) {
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
            // The margin is minus the usable screen height, which is the screen height less the
            // status bar. For example, a 1920 screen with a 60 status bar gives −1860, moving the
            // layout up by one full usable screen.
            owner.activity.setTopMargin(owner.activity.contentLayout, -(NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(owner.activity)));
            owner.activity.hasCollected = false;
        } else {
            owner.activity.contentLayout.clearAnimation();
            // When showButton is true, the shift is reduced by a scaled 90. With the numbers above
            // and a scaled value of 90, the margin is −1770, so a strip of that height stays on
            // screen.
            owner.activity.setTopMargin(owner.activity.contentLayout, -(NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(owner.activity)) + NWApplication.getInstance().scaleHeight(90));
            owner.activity.hasCollected = false;
        }
    }
}
