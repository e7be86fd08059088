/*
 * On click, opens MyInterestActivity, using the MineFragment's host activity as the Intent context
 * and starting it through the fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.MyInterestActivity;

class MineInterestClickListener implements
        View.OnClickListener {

    final MineFragment fragment;
    MineInterestClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }
				
	@Override
	public void onClick(View v) {
		Intent myIntent = new Intent(fragment.getActivity(),
				MyInterestActivity.class);
		fragment.startActivity(myIntent);
	}
}
