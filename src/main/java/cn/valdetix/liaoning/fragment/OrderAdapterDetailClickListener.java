/*
 * Opens the order detail screen for the bound row. It passes the order's title, which holds its
 * oid, as the "oid" extra and starts the screen for a result with request code 24.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.OrderDetailActivity;

class OrderAdapterDetailClickListener implements View.OnClickListener {

	private final int position;
	final OrderListAdapter adapter;

	OrderAdapterDetailClickListener(OrderListAdapter orderListAdapter,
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
