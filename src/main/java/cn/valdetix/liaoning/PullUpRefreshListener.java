/*
 * Refresh listener for the scroll view's pull gesture. It slides contentLayout up by half its own
 * height over one second, and PullUpAnimationListener then sets the final top margin. It mirrors
 * the pull-down listener in the opposite direction, and because both share hasCollected, only one
 * of the two slides can start at a time.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final BuyerActivity activity;
    PullUpRefreshListener(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Closing the refresh indicator first returns the pull view to rest before the slide
        // begins.
        activity.scrollRefresher.onRefreshComplete();
        if(!activity.hasCollected) {
            activity.hasCollected = true;
            AnimationSet animationSet = new AnimationSet(true);
            // Y goes from 0 to −0.5 of the view's own height, which moves the view up.
            TranslateAnimation bottomAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,-0.5f);
            bottomAnimation.setDuration(1000);
            bottomAnimation.setRepeatCount(0);
            bottomAnimation.setAnimationListener(new PullUpAnimationListener(this));
            animationSet.addAnimation(bottomAnimation);

            activity.contentLayout.startAnimation(animationSet);
        }
    }
}
