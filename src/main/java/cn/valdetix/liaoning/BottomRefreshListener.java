/*
 * Turns a pull at the bottom of webRefresh into a one-second slide of contentLayout downward by
 * half its own height. The activity's editable flag guards it: a pull while editable is already
 * true does nothing beyond closing the indicator.
 */
package cn.valdetix.liaoning;

import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BottomRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final BuyNowContentActivity activity;

    BottomRefreshListener(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase pulltorefreshbase) {
        // Ends the pull indicator at once; the pull only serves to start the animation below.
        activity.webRefresh.onRefreshComplete();
        if (!activity.editable) {
            activity.editable = true;
            AnimationSet animationset = new AnimationSet(true);
            // Type 1 is Animation.RELATIVE_TO_SELF, so a toYDelta of 0.5 moves the layout down by
            // half its own height. BottomAnimationListener receives the end of the slide.
            TranslateAnimation translateanimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 0.5F);
            translateanimation.setDuration(1000L);
            translateanimation.setRepeatCount(0);
            translateanimation.setAnimationListener(new BottomAnimationListener(this));
            animationset.addAnimation(translateanimation);
            activity.contentLayout.startAnimation(animationset);
        }
    }
}
