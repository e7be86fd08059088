/*
 * Lists one type of order and lets a row be cancelled or its goods bought again. orderType is
 * fixed at "2" and, like pageNumber and pageSize, is not read in this class; the request, the
 * listeners and the adapter all receive the fragment. Every request shows a progress dialog that
 * is passed to both of its listeners, and cancelOrder and submitOrder are static, taking the
 * fragment and a row position. When the detail screen returns RESULT_OK for request 24, the list
 * is reloaded from page 1.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.ToastUtil;
import cn.valdetix.liaoning.model.GoodsDetail;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;

import java.util.ArrayList;
import android.widget.Toast;

/**
 * 已完成订单 (my_order type 2): cancel a row's order, buy its goods again, open its detail.
 */
public class FinishedOrderFragment extends Fragment {

	ArrayList<GoodsDetail> orders;
	OrderListAdapter adapter;
	int pageNumber = 1; // page to load next
	int pageSize = 1; // total page number
	String orderType = "2";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_list, null);
		// Recreated with each view, like the adapter below.
		orders = new ArrayList<GoodsDetail>();

		ListView listView = (ListView) view.findViewById(R.id.listView1);
		adapter = new OrderListAdapter(this);
		listView.setAdapter(adapter);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		if (NetworkUtil.getNetworkType(getActivity()) == 0) {
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
		} else {
			loadOrders();
		}
		return view;
	}

	final void loadOrders() {
		// No network check here, so the reload from onActivityResult queues the request whatever
		// the connection.
		ProgressDialog dialog = ProgressDialog.show(getActivity(), null, "获取数据中...");
		OrderListRequest request = new OrderListRequest(this, Request.Method.POST,
				"https://api.m.shop.example/userAuth.api.php",
				new OrderListResponseListener(this, dialog), new OrderListErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * 再次购买：把订单的商品加入购物车
	 */
	static void submitOrder(FinishedOrderFragment fragment, int position) {
		ProgressDialog dialog = ProgressDialog.show(fragment.getActivity(), null, "提交订单中...");
		// Buying again here uses AddToCartRequest with the row position.
		AddToCartRequest request = new AddToCartRequest(fragment, Request.Method.POST,
				"https://api.m.shop.example/userAuth.api.php",
				new AddToCartResponseListener(fragment, dialog),
				new AddToCartErrorListener(fragment, dialog), position);
		NWApplication.getInstance().addRequest(request);
	}

	static void cancelOrder(FinishedOrderFragment fragment, int position) {
		ProgressDialog dialog = ProgressDialog.show(fragment.getActivity(), null, "取消订单中...");
		// As with buying again, the position goes to the request, and for a cancel also to the
		// success listener, so both work on the row that was tapped.
		CancelOrderRequest request = new CancelOrderRequest(fragment, Request.Method.POST,
				"https://api.m.shop.example/userAuth.api.php",
				new CancelOrderResponseListener(fragment, position, dialog),
				new CancelOrderErrorListener(fragment, dialog), position);
		NWApplication.getInstance().addRequest(request);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 24: the detail screen changed the order (cancelled or paid); reload from page 1
		if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
			// The list is emptied and pageNumber set back to 1 before loadOrders, so the request
			// asks for the first page and the adapter shows no stale rows while it runs.
			orders.clear();
			pageNumber = 1;
			adapter.notifyDataSetChanged();
			loadOrders();
		}
	}
}
