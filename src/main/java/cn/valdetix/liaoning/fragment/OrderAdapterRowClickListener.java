/*
 * Opens the order detail screen when a row's goods image strip is tapped. It sends the order's
 * title, its oid, as the "oid" extra and starts the screen for a result with request code 24.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.OrderDetailActivity;

class OrderAdapterRowClickListener implements View.OnClickListener {

	private final int position;
	final OrderListAdapter adapter;

	OrderAdapterRowClickListener(OrderListAdapter orderListAdapter,
			int position) {
		super();
		adapter = orderListAdapter;

		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 跳转到订单详情页面
		Intent intent = new Intent(adapter.fragment.getActivity(),
				OrderDetailActivity.class);
		intent.putExtra("oid", adapter.fragment.orders.get(position)
				.getTitle());
		adapter.fragment.startActivityForResult(intent, 24);
	}

}
