/*
 * Mirrors the pull-down case for the web view. A pull completes the refresh at once and, when no
 * slide is running, moves contentLayout down by half its own height over one second. The end of
 * the animation is handed to SlideInAnimationListener.
 */
package cn.valdetix.liaoning;

import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpRefreshListener2 implements PullToRefreshBase.OnRefreshListener {
    final GroupBuyingContentActivity activity;


    PullUpRefreshListener2(GroupBuyingContentActivity groupbuyingcontentactivity) {
        activity = groupbuyingcontentactivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.pullWebView.onRefreshComplete();
        // attended is set before the slide starts, so pulls made during the slide only reset the
        // header.
        if (!activity.attended) {
            activity.attended = true;
            AnimationSet animationSet = new AnimationSet(true);
            // Type 1 is Animation.RELATIVE_TO_SELF, so the final 0.5 moves the layout down by half
            // its own height.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 0.5F);
            translateAnimation.setDuration(1000);
            translateAnimation.setRepeatCount(0);
            translateAnimation
                    .setAnimationListener(new SlideInAnimationListener(this));
            animationSet.addAnimation(translateAnimation);
            activity.contentLayout.startAnimation(animationSet);
        }
    }
}
