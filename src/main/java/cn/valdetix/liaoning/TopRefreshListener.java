/*
 * Turns a pull on scrollRefresh into a one-second slide of contentLayout upward by half its own
 * height, and TopAnimationListener fixes the final position when it ends. A pull while editable is
 * true only closes the refresh indicator.
 */
package cn.valdetix.liaoning;

import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final BuyNowContentActivity activity;

    TopRefreshListener(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.scrollRefresh.onRefreshComplete();
        if (!activity.editable) {
            activity.editable = true;
            AnimationSet animationset = new AnimationSet(true);
            // Type 1 is Animation.RELATIVE_TO_SELF, so a toYDelta of -0.5 is half of
            // contentLayout's height upward. AnimationSet(true) shares its interpolator with this
            // translation.
            TranslateAnimation translateanimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -0.5F);
            translateanimation.setDuration(1000L);
            translateanimation.setRepeatCount(0);
            translateanimation.setAnimationListener(new TopAnimationListener(this));
            animationset.addAnimation(translateanimation);
            activity.contentLayout.startAnimation(animationset);
        }
    }
}
