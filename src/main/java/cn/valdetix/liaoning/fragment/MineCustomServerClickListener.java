/*
 * On click, opens CustomServerActivity, using the MineFragment's host activity as the Intent
 * context and starting it through the fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.CustomServerActivity;

class MineCustomServerClickListener implements
        View.OnClickListener {

    final MineFragment fragment;
    MineCustomServerClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }
				
	@Override
	public void onClick(View v) {
		Intent myIntent = new Intent(fragment.getActivity(),
				CustomServerActivity.class);
		fragment.startActivity(myIntent);
	}
}
