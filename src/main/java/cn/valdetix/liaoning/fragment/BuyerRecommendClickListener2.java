/*
 * Opens BuyerRecommendActivity when the bound view is tapped, starting it from the home fragment
 * that the shared HomeDataListener holds.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.BuyerRecommendActivity;

class BuyerRecommendClickListener2 implements View.OnClickListener {
    final HomeDataListener host;
    BuyerRecommendClickListener2(HomeDataListener dataListener) {
        super();
        host = dataListener;
    }

    @Override
    public void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(this.host.fragment.getActivity(), BuyerRecommendActivity.class);
        // Every tap sends activityType 0 under this exact key, so this listener never asks the
        // buyer screen for any other mode.
        intent.putExtra("activityType", 0);
        this.host.fragment.startActivity(intent);
        return;
    }
}
