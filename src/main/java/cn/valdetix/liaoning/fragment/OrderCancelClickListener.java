/*
 * Handles the cancel tap on a row of FinishedOrderAdapter. If NetworkUtil reports a network type
 * other than 0, it calls FinishedFragment.deleteOrder with the adapter's fragment and the bound
 * position; otherwise it toasts that the network is not connected.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;
import android.widget.Toast;

class OrderCancelClickListener implements View.OnClickListener {

	private final int position;
	final FinishedOrderAdapter adapter;

	OrderCancelClickListener(FinishedOrderAdapter finishedOrderAdapter,
			int position) {
		super();
		adapter = finishedOrderAdapter;

		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtil.getNetworkType(adapter.finishedFragment.getActivity()) != 0) {
			// 如果有网络
			FinishedFragment.deleteOrder(adapter.finishedFragment,
					position);
		} else {
			// 如果没有网络
			ToastUtil.makeToast(adapter.finishedFragment.getActivity(),
					"网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

}
