/*
 * Starts the order flow for one bargain row, but only when a network connection is reported. It
 * replaces the application-wide item list with this row's item and opens FirmOrderActivity for a
 * result. Without a connection it only shows a toast.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class BargainBuyClickListener implements View.OnClickListener {
	final BargainListAdapter adapter;

	private final int position;

	BargainBuyClickListener(final BargainListAdapter adapter,
			final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		// A getNetworkType result of 0 is treated as "no connection"; any other value lets the
		// order start.
		if (NetworkUtil.getNetworkType(adapter.activity.getApplicationContext()) != 0) {
			// The list is cleared first so the order screen receives exactly one item, the one at
			// this row's position.
			NWApplication.getInstance().getItemList().clear();
			NWApplication.getInstance().getItemList()
			.add(adapter.activity.items.get(position));
			final Intent intent = new Intent(adapter.activity,
					FirmOrderActivity.class);
			intent.putExtra("order_type", 4);
			adapter.activity.startActivityForResult(intent, 21);
		} else {
			ToastHelper.makeToast(adapter.activity.getApplicationContext(),
					"网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
}
