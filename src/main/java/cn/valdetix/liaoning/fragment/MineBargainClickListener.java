/*
 * On click, opens MyBargainActivity, using the MineFragment's host activity as the Intent context
 * and starting it through the fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.MyBargainActivity;

class MineBargainClickListener implements
        View.OnClickListener {

    final MineFragment fragment;
    MineBargainClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }
				
	@Override
	public void onClick(View v) {
		Intent bargainIntent = new Intent(fragment.getActivity(),
				MyBargainActivity.class);
		fragment.startActivity(bargainIntent);
	}
}
