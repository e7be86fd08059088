/*
 * Finishes a slide animation for PullUpRefreshListener2 and works on that listener's activity: it
 * removes the ended animation from contentLayout, resets the layout through setViewTopMargin, and
 * sets attended to false, while start and repeat events do nothing.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

/**
 * When the slide back down ends, the content's top margin returns to 0, showing the goods page again.
 */
class SlideInAnimationListener implements Animation.AnimationListener {
    final PullUpRefreshListener2 parentListener;

    SlideInAnimationListener(PullUpRefreshListener2 pulluprefreshlistener2) {
        parentListener = pulluprefreshlistener2;
    }

    public void onAnimationEnd(Animation animation) {
        parentListener.activity.contentLayout.clearAnimation();
        parentListener.activity.setViewTopMargin(parentListener.activity.contentLayout, 0);
        parentListener.activity.attended = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
