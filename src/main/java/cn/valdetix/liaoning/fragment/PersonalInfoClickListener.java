/*
 * Click handler that starts PersonalInfoActivity on top of the fragment's activity.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.PersonalInfoActivity;

/**
 * Opens PersonalInfoActivity from PersonalInfoFragment. The activity reads its fields from the
 * "bd2" bundle, which is empty here, so it starts with blank fields.
 */
class PersonalInfoClickListener implements
        View.OnClickListener {

    final PersonalInfoFragment fragment;
    PersonalInfoClickListener(PersonalInfoFragment personalInfoFragment) {
        fragment = personalInfoFragment;
    }

	@Override
	public void onClick(View v) {
		// The fragment's activity is the Intent context, so the fragment must be attached when the
		// click arrives, because getActivity() returns null otherwise.
		Intent intent = new Intent(fragment.getActivity(),
				PersonalInfoActivity.class);
		intent.putExtra("bd2", new Bundle());
		fragment.startActivity(intent);
	}
}
