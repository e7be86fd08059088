/*
 * On click, opens MyForetasteActivity, using the MineFragment's host activity as the Intent
 * context and starting it through the fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.MyForetasteActivity;

class MineForetasteClickListener implements
        View.OnClickListener {

    final MineFragment fragment;
    MineForetasteClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }
				
	@Override
	public void onClick(View v) {
		Intent tasteIntent = new Intent(fragment.getActivity(),
				MyForetasteActivity.class);
		fragment.startActivity(tasteIntent);
	}
}
