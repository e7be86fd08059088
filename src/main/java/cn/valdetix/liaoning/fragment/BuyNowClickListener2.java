/*
 * Opens BuyNowActivity from the home fragment's activity when clicked, putting activityType 0 in
 * the intent; HomeDataListener attaches it to top-menu entries with id 9.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.BuyNowActivity;

class BuyNowClickListener2 implements View.OnClickListener {
    final HomeDataListener parent;

    BuyNowClickListener2(HomeDataListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(parent.fragment.getActivity(), BuyNowActivity.class);
        intent.putExtra("activityType", 0);

        parent.fragment.startActivity(intent);
    }
}
