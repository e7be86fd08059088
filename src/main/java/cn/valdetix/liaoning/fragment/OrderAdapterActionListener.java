/*
 * Handles a tap on an order row's action label. When NetworkUtil reports a network type other than
 * 0, it hands the fragment and row position to FinishedOrderFragment.submitOrder; otherwise it
 * shows a not-connected toast.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;
import android.widget.Toast;

class OrderAdapterActionListener implements View.OnClickListener {

	private final int position;
	final OrderListAdapter adapter;

	OrderAdapterActionListener(OrderListAdapter orderListAdapter, int position) {
		super();
		adapter = orderListAdapter;

		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtil.getNetworkType(adapter.fragment.getActivity()) != 0) {
			// 如果有网络
			FinishedOrderFragment
					.submitOrder(adapter.fragment, position);
		} else {
			// 如果没有网络
			ToastUtil.makeToast(adapter.fragment.getActivity(),
					"网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

}
