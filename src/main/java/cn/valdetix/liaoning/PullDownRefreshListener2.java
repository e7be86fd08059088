/*
 * Responds to a pull on the scroll view by sliding contentLayout up by half its own height over
 * one second, with only one slide running at a time. SlideOutAnimationListener then fixes the
 * layout's final position.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 页面上方进行下拉刷新，监听事件
 */
class PullDownRefreshListener2 implements PullToRefreshBase.OnRefreshListener {
    final GroupBuyingContentActivity activity;

    PullDownRefreshListener2(GroupBuyingContentActivity groupbuyingcontentactivity) {
        activity = groupbuyingcontentactivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase pulltorefreshbase) {
        // The refresh is marked complete at once, since no loading happens here and the pull
        // header must reset.
        activity.pullScrollView.onRefreshComplete();

        // attended guards the slide: while it is true, further pulls only reset the header.
        // SlideOutAnimationListener clears it when the animation ends.
        if (!activity.attended) {
            activity.attended = true;
            AnimationSet animationSet = new AnimationSet(true);
            // The relative-to-self values move the layout from y 0 to -0.5 of its own height,
            // leaving x unchanged.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0F,
                    Animation.RELATIVE_TO_SELF, 0.0F,
                    Animation.RELATIVE_TO_SELF, 0.0F,
                    Animation.RELATIVE_TO_SELF, -0.5F);
            translateAnimation.setDuration(1000);
            translateAnimation.setRepeatCount(0);
            translateAnimation
                    .setAnimationListener(new SlideOutAnimationListener(this));
            animationSet.addAnimation(translateAnimation);
            activity.contentLayout.startAnimation(animationSet);

        }

    }
}
