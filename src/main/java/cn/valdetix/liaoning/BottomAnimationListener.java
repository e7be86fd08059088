/*
 * Ends the content layout's slide back down for a BottomRefreshListener; only the end callback
 * acts, working on the owner's activity.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

/**
 * When the slide back down ends, the content's top margin returns to 0, showing the goods page again.
 */
class BottomAnimationListener implements Animation.AnimationListener {
    final BottomRefreshListener owner;

    BottomAnimationListener(BottomRefreshListener bottomrefreshlistener) {
        owner = bottomrefreshlistener;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The animation is cleared before the margin is reset, so its transform is not applied on
        // top of the new top margin of 0.
        owner.activity.contentLayout.clearAnimation();
        owner.activity.setViewTopMargin(owner.activity.contentLayout, 0);
        owner.activity.editable = false;
    }
}
