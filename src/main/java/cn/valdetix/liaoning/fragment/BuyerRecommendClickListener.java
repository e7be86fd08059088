/*
 * Opens BuyerRecommendActivity from the home fragment's activity when clicked, putting
 * activityType 1 in the intent; HomeDataListener attaches it to top-menu entries with id 8.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.BuyerRecommendActivity;

class BuyerRecommendClickListener implements View.OnClickListener {
    final HomeDataListener parent;

    BuyerRecommendClickListener(HomeDataListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.fragment.getActivity(), BuyerRecommendActivity.class);
        intent.putExtra("activityType", 1);

        parent.fragment.startActivity(intent);
    }
}
