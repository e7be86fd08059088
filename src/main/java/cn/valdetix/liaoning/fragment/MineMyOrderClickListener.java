/*
 * On click, opens MyOrderActivity, using the MineFragment's host activity as the Intent context
 * and starting it through the fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.MyOrderActivity;

class MineMyOrderClickListener implements
        View.OnClickListener {

    final MineFragment fragment;
    MineMyOrderClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }
				
	@Override
	public void onClick(View v) {
		Intent orderIntent = new Intent(fragment.getActivity(),
				MyOrderActivity.class);
		fragment.startActivity(orderIntent);
	}
}
