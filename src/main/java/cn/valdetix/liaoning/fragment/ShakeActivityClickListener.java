/*
 * Starts ShakeActivity with no extras when the bound view is clicked. It starts the activity
 * through host.fragment, the fragment of the HomeDataListener passed at construction.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.ShakeActivity;

// 摇一摇
class ShakeActivityClickListener implements View.OnClickListener {
    final HomeDataListener host;
    ShakeActivityClickListener(HomeDataListener dataListener) {
        super();
        host = dataListener;
    }

    @Override
    public void onClick(android.view.View view) {
        Intent intent = new Intent(this.host.fragment.getActivity(), ShakeActivity.class);
        this.host.fragment.startActivity(intent);
        return;
    }
}
