/*
 * Handles the detail button on a bargain row. When a connection is reported, it passes this row's
 * position to the activity's requestItemAction; otherwise it shows a "not connected" toast.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class BargainNetworkClickListener implements View.OnClickListener {
	final BargainListAdapter adapter;

	private final int position;

	BargainNetworkClickListener(final BargainListAdapter adapter,
			final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		if (NetworkUtil.getNetworkType(adapter.activity.getApplicationContext()) != 0) {
			// The position is the one captured when the row was bound, so it indexes the
			// activity's items list.
			adapter.activity.requestItemAction(position);
		} else {
			ToastHelper.makeToast(adapter.activity.getApplicationContext(),
					"网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
}
