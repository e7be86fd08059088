/*
 * Refresh listener for the web-content pull view. It does not reload anything. Instead it slides
 * contentLayout down by half its own height over one second, and PullDownAnimationListener then
 * sets the final margin. hasCollected stops a second slide from starting while one is running.
 */
package cn.valdetix.liaoning;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullDownRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final BuyerActivity activity;
    PullDownRefreshListener(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The refresh indicator closes at once, because no load takes place.
        activity.webRefresher.onRefreshComplete();
        if(!activity.hasCollected) {
            activity.hasCollected = true;
            AnimationSet animationSet = new AnimationSet(true);
            // Y moves from 0 to 0.5 of the view's own height, and X stays at 0.
            TranslateAnimation bottomAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.5f);
            bottomAnimation.setDuration(1000);
            bottomAnimation.setRepeatCount(0);
            bottomAnimation.setAnimationListener(new PullDownAnimationListener(this));
            animationSet.addAnimation(bottomAnimation);

            activity.contentLayout.startAnimation(animationSet);
        }
    }
}
