/*
 * Opens the order detail screen for a row of FinishedOrderAdapter, reading the oid from the order
 * title at the bound position. Unlike the order-list listeners, it uses startActivity, so no
 * result comes back.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.OrderDetailActivity;

class OrderDetailClickListener implements View.OnClickListener {

	private final int position;
	final FinishedOrderAdapter adapter;

	OrderDetailClickListener(FinishedOrderAdapter finishedOrderAdapter,
			int position) {
		super();
		adapter = finishedOrderAdapter;

		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 跳转到订单详情页面
		Intent intent = new Intent(
				adapter.finishedFragment.getActivity(),
				OrderDetailActivity.class);
		intent.putExtra("oid",
				adapter.finishedFragment.orders.get(position).getTitle());
		adapter.finishedFragment.startActivity(intent);
	}

}
