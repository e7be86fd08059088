/*
 * Handles the confirm button of a cart dialog: it closes the dialog, then asks the fragment to
 * delete the selected goods only when a network connection is reported, and otherwise shows a
 * short toast saying the network is not connected.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;

class ConfirmDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final ShoppingCartFragment fragment;

	ConfirmDialogClickListener(ShoppingCartFragment shoppingCartFragment, Dialog dialog) {
		fragment = shoppingCartFragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes in both branches, before the network check.
		dialog.cancel();
		// 0 means no network connection
		if (NetworkUtil.getNetworkType((Context) fragment.getActivity()) != 0) {
			fragment.deleteSelected();
		} else {
			ToastUtil.makeToast(fragment.getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
}
