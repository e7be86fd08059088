/*
 * On click, clears the app's notifications and then opens LetterActivity for a result, so
 * MineFragment's result callback runs when that screen finishes.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.LetterActivity;
import cn.valdetix.liaoning.NWApplication;

class MineLetterClickListener implements
        View.OnClickListener {

    final MineFragment fragment;
    MineLetterClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }
				
	@Override
	public void onClick(View v) {
		NWApplication.getInstance().clearNotifications();
		
		Intent letterIntent = new Intent(fragment.getActivity(),
				LetterActivity.class);
		// The launch goes through the fragment, so the result is delivered to the fragment under
		// request code 28.
		fragment.startActivityForResult(letterIntent, 28);
	}
}
