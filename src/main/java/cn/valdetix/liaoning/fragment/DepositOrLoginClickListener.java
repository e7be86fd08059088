/*
 * Sends a tap either to the login screen or to the deposit screen, depending on whether the app's
 * stored preferences hold a user id.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.DepositActivity_2;
import cn.valdetix.liaoning.LoginActivity;
import cn.valdetix.liaoning.NWApplication;

class DepositOrLoginClickListener implements View.OnClickListener {
    final HomeDataListener host;
    DepositOrLoginClickListener(HomeDataListener dataListener) {
        super();
        host = dataListener;
    }

    @Override
    public void onClick(android.view.View view) {
        // Only a null uid counts as logged out. An empty string is not null, so it still leads to
        // the deposit screen.
        if(NWApplication.getInstance().getPrefs().getUid()==null){
            android.content.Intent intent = new android.content.Intent(host.fragment.getActivity(), LoginActivity.class);
            host.fragment.startActivity(intent);
        }else{
            android.content.Intent intent = new android.content.Intent(host.fragment.getActivity(),DepositActivity_2.class);
            host.fragment.startActivity(intent);
        }

        return;
    }
}
