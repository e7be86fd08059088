/*
 * Finishes the pull-down slide. When the animation ends, the animation is cleared and
 * contentLayout's top margin is set so the layout stays shifted up. attended is then reset so the
 * next pull can animate again.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;

import cn.valdetix.liaoning.util.NetworkUtil;

class SlideOutAnimationListener implements Animation.AnimationListener {

    /**
     * 下拉刷新出现的动画效果
     */
    final PullDownRefreshListener2 parentListener;

    SlideOutAnimationListener(PullDownRefreshListener2 pulldownrefreshlistener2) {
        parentListener = pulldownrefreshlistener2;
    }

    /**
     * 隐藏
     */
    public void onAnimationEnd(Animation animation) {
        if (!parentListener.activity.showButton) {
            // The animation is cleared before the margin is set, so the layout's final place comes
            // from the margin alone and not from a leftover transform.
            parentListener.activity.contentLayout.clearAnimation();
            // Without the button, the margin is minus the screen height less the status bar less
            // scaleHeight(86). For example, 1920, 60 and 86 give -1774.
            parentListener.activity.setViewTopMargin(parentListener.activity.contentLayout,
                    -(NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(parentListener.activity)
                            - NWApplication.getInstance().scaleHeight(86)));
            parentListener.activity.attended = false;
        } else {
            parentListener.activity.contentLayout.clearAnimation();
            // With showButton, the margin is minus the screen height less the status bar, plus
            // scaleHeight(176). The same 1920 and 60 with 176 give -1684, placing the layout 90 px
            // lower than without the button.
            parentListener.activity.setViewTopMargin(parentListener.activity.contentLayout,
                    -(NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(parentListener.activity))
                            + NWApplication.getInstance().scaleHeight(176));
            parentListener.activity.attended = false;
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
