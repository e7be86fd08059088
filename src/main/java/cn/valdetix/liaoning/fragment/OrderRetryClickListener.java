/*
 * Handles the retry tap on a row of FinishedOrderAdapter. When NetworkUtil reports a network type
 * other than 0, it passes the adapter's fragment and the bound position to
 * FinishedFragment.submitOrder; otherwise it shows a not-connected toast.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;
import android.widget.Toast;

class OrderRetryClickListener implements View.OnClickListener {

	private final int position;
	final FinishedOrderAdapter adapter;

	OrderRetryClickListener(FinishedOrderAdapter finishedOrderAdapter,
			int position) {
		super();
		adapter = finishedOrderAdapter;

		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtil.getNetworkType(adapter.finishedFragment.getActivity()) != 0) {
			// 如果有网络
			FinishedFragment.submitOrder(adapter.finishedFragment,
					position);
		} else {
			// 如果没有网络
			ToastUtil.makeToast(adapter.finishedFragment.getActivity(),
					"网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

}
