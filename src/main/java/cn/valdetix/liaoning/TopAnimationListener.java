/*
 * Completes the upward slide started by TopRefreshListener. When the animation ends, it clears it
 * and sets contentLayout's top margin so the layout stays where it was moved, then sets editable
 * to false so another pull can start a slide.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

import cn.valdetix.liaoning.util.NetworkUtil;

class TopAnimationListener implements Animation.AnimationListener {
    final TopRefreshListener owner;

    TopAnimationListener(TopRefreshListener toprefreshlistener) {
        owner = toprefreshlistener;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        if (!owner.activity.showButton) {
            owner.activity.contentLayout.clearAnimation();
            // Without the button the margin is -(screen height - status bar - scaleHeight(86));
            // with it, -(screen height - status bar) + scaleHeight(176). For a 1280 px screen, a
            // 50 px status bar and scale results 86 and 176, that gives -1144 and -1054.
            owner.activity.setViewTopMargin(owner.activity.contentLayout, -(NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(owner.activity) - NWApplication.getInstance().scaleHeight(86)));
            owner.activity.editable = false;
        } else {
            owner.activity.contentLayout.clearAnimation();
            owner.activity.setViewTopMargin(owner.activity.contentLayout, -(NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(owner.activity)) + NWApplication.getInstance().scaleHeight(176));
            owner.activity.editable = false;
        }
    }
}
