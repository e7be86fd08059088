/*
 * Starts LeadUpActivity when the bound view is clicked and sends no extras. It uses the activity
 * of the fragment reached through the given HomeDataListener.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.LeadUpActivity;

class LeadUpClickListener implements View.OnClickListener {
    final HomeDataListener host;
    LeadUpClickListener(HomeDataListener dataListener) {
        super();
        host = dataListener;
    }

    @Override
    public void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(host.fragment.getActivity(), LeadUpActivity.class);
        host.fragment.startActivity(intent);
        return;
    }
}
