/*
 * On click, opens GiftCardActivity, using the MineFragment's host activity as the Intent context
 * and starting it through the fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.GiftCardActivity;

class MineGiftCardClickListener implements
        View.OnClickListener {

    final MineFragment fragment;
    MineGiftCardClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }
				
	@Override
	public void onClick(View v) {
		Intent cardIntent = new Intent(fragment.getActivity(),
				GiftCardActivity.class);
		fragment.startActivity(cardIntent);
	}
}
