/*
 * Clears the fragment's running flag when a dialog is dismissed. SignInResultListener sets that
 * flag just before showing the points dialog.
 */
package cn.valdetix.liaoning.fragment;

import android.content.DialogInterface;

class DialogDismissFlagListener implements
		android.content.DialogInterface.OnDismissListener {
	final HomePageFragment fragment;

	DialogDismissFlagListener(HomePageFragment paramHomePageFragment) {
		this.fragment = paramHomePageFragment;
	}

	@Override
	public void onDismiss(DialogInterface paramDialogInterface) {
		this.fragment.running = false;
	}
}
