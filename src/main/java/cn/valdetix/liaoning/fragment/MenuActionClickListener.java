/*
 * On click, asks the application's main activity to select a tab; HomeDataListener attaches it to
 * top-menu entries with id 10.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.NWApplication;

class MenuActionClickListener implements View.OnClickListener {
    final HomeDataListener parent;

    MenuActionClickListener(HomeDataListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View arg0) {
        NWApplication.getInstance().getMainActivity().selectTab();
    }
}
