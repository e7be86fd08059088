/*
 * Handles a sign-in click in one of three ways. Without a stored uid it opens LoginActivity. With
 * a uid it calls the fragment's signIn when the device reports a network, and otherwise only shows
 * a short toast.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.LoginActivity;
import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;
import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class NetworkCheckClickListener implements View.OnClickListener {
    final HomeDataListener outer;

    NetworkCheckClickListener(HomeDataListener homeDataListener) {
        this.outer = homeDataListener;
    }

    public void onClick(View v) {
        // A null uid is treated as logged out, so control falls through to the login screen below.
        if (NWApplication.getInstance().getPrefs().getUid() != null) {
            // 0 means no network connection
            if (NetworkUtil.getNetworkType(this.outer.fragment.getActivity()) != 0) {
                this.outer.fragment.signIn();
                // These returns stop a logged-in click from also reaching the LoginActivity launch
                // below.
                return;
            } else {
                ToastUtil.makeToast(this.outer.fragment.getActivity(), "\u7f51\u7edc\u672a\u8fde\u63a5\uff01", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent intent = new Intent(this.outer.fragment.getActivity(), LoginActivity.class);
        this.outer.fragment.startActivity(intent);
    }
}
