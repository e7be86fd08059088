/*
 * Keeps the share fragment only to reach its activity when the back button is tapped.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

/**
 * Back button of the share page: goes back as the system back key does.
 */
class ShareClickListener implements View.OnClickListener {
	final ShareFragment fragment;

	ShareClickListener(ShareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// getActivity() is null if the fragment has been detached.
		fragment.getActivity().onBackPressed();
	}
}
