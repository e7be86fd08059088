/*
 * Starts the order detail activity for the bound row of FinishedOrderAdapter, passing that order's
 * title as the "oid" extra. It uses plain startActivity, so the fragment gets no result callback.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.OrderDetailActivity;

class OrderDetailRowClickListener implements View.OnClickListener {

	private final int position;
	final FinishedOrderAdapter adapter;

	OrderDetailRowClickListener(FinishedOrderAdapter finishedOrderAdapter,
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
