/*
 * Closes BuyerRecommendActivity when the back view is clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

    final BuyerRecommendActivity activity;

    BackClickListener2(BuyerRecommendActivity paramBuyerRecommendActivity)
    {
        this.activity = paramBuyerRecommendActivity;
    }

    public void onClick(View paramView)
    {
        this.activity.finish();
    }
}
