/*
 * Handles a tap on an order row's cancel label. With a network type other than 0, it calls
 * FinishedOrderFragment.cancelOrder for the position captured when the row was bound; with 0 it
 * only shows a not-connected toast.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;
import android.widget.Toast;

class OrderAdapterCancelClickListener implements View.OnClickListener {

	private final int position;
	final OrderListAdapter adapter;

	OrderAdapterCancelClickListener(OrderListAdapter orderListAdapter,
			int position) {
		super();
		adapter = orderListAdapter;

		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtil.getNetworkType(adapter.fragment.getActivity()) != 0) {
			// 如果有网络
			FinishedOrderFragment.cancelOrder(adapter.fragment,
					position);
		} else {
			// 如果没有网络
			ToastUtil.makeToast(adapter.fragment.getActivity(),
					"网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

}
