/*
 * Click handler that closes the dialog passed at construction, whichever view was clicked.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.view.View;

 class DismissDialogClickListener implements View.OnClickListener {

	private final Dialog dialog;

	final HomePageFragment fragment;

	DismissDialogClickListener(HomePageFragment paramHomePageFragment,
			Dialog paramDialog) {
		this.fragment = paramHomePageFragment;
		this.dialog = paramDialog;
	}

	@Override
	public void onClick(View paramView) {
		this.dialog.dismiss();
	}
}
