/*
 * Click handler that closes its dialog and then opens MyPointActivity. The int given at
 * construction is passed as "point" inside a "data" bundle.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.MyPointActivity;

 class PointDialogClickListener implements View.OnClickListener {

	private final Dialog dialog;

	final HomePageFragment fragment;

	private final int point;

	PointDialogClickListener(HomePageFragment paramHomePageFragment,
			Dialog paramDialog, int paramInt) {
		this.fragment = paramHomePageFragment;
		this.dialog = paramDialog;
		this.point = paramInt;
	}

	@Override
	public void onClick(View paramView) {
		// The dialog is dismissed before the new screen starts.
		this.dialog.dismiss();
		Intent localIntent = new Intent(this.fragment.getActivity(),
				MyPointActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putInt("point", this.point);
		localIntent.putExtra("data", localBundle);
		this.fragment.startActivity(localIntent);
	}
}
