/*
 * Starts GroupBuyingActivity from the home fragment when its view is clicked, passing no extras.
 * The fragment is reached through the HomeDataListener given at construction.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.GroupBuyingActivity;

//团购
class GroupBuyingClickListener implements View.OnClickListener {
    final HomeDataListener host;
    GroupBuyingClickListener(HomeDataListener dataListener) {
        super();
        host = dataListener;
    }

    @Override
    public void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(host.fragment.getActivity(), GroupBuyingActivity.class);
        host.fragment.startActivity(intent);
        return;
    }
}
