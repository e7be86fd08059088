/*
 * Lists finished orders and lets a row be deleted or its goods bought again. onCreateView builds a
 * new list and adapter each time the view is made and loads orders when the network type is not 0.
 * Every request here gets the fragment and a progress dialog that is handed to both its success
 * and error listeners. deleteOrder and submitOrder are static and take the fragment and the row
 * position.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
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
 * 历史订单 (my_order type 5): delete a finished order, buy its goods again, open its detail.
 */
public class FinishedFragment extends Fragment {

	ArrayList<GoodsDetail> orders;
	FinishedOrderAdapter adapter;
	int pageNumber = 1; // page to load next
	int pageSize = 1; // total page number

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_list, null);
		// The list is made anew with each view, but pageNumber is not reset here, so a rebuilt
		// view starts empty and loads from whatever page the field holds.
		orders = new ArrayList<GoodsDetail>();

		ListView listView = (ListView) view.findViewById(R.id.listView1);
		adapter = new FinishedOrderAdapter(this);
		listView.setAdapter(adapter);
		// A transparent selector hides the ListView's press highlight on rows.
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		if (NetworkUtil.getNetworkType(getActivity()) == 0) {
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
		} else {
			loadOrders();
		}
		return view;
	}

	final void loadOrders() {
		// This method does not check the network; only onCreateView checks it before calling.
		ProgressDialog dialog = ProgressDialog.show(getActivity(), null, "获取数据中...");
		FinishedOrdersRequest request = new FinishedOrdersRequest(this, Request.Method.POST,
				"https://api.m.shop.example/userAuth.api.php",
				new FinishedOrdersResponseListener(this, dialog),
				new FinishedOrdersErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	static void deleteOrder(FinishedFragment fragment, int position) {
		ProgressDialog dialog = ProgressDialog.show(fragment.getActivity(), null, "删除订单中...");
		// The position goes both to the request and to the success listener, so both refer to the
		// row as it stood when the delete was tapped.
		DeleteOrderRequest request = new DeleteOrderRequest(fragment, Request.Method.POST,
				"https://api.m.shop.example/userAuth.api.php",
				new DeleteOrderResponseListener(fragment, position, dialog),
				new DeleteOrderErrorListener(fragment, dialog), position);
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * 再次购买：把订单的商品加入购物车
	 */
	static void submitOrder(FinishedFragment fragment, int position) {
		ProgressDialog dialog = ProgressDialog.show(fragment.getActivity(), null, "提交订单中...");
		// Buying again uses MulAddCartRequest with the row position; the success and error
		// listeners both get the dialog.
		MulAddCartRequest request = new MulAddCartRequest(fragment, Request.Method.POST,
				"https://api.m.shop.example/userAuth.api.php",
				new AddCartResponseListener(fragment, dialog),
				new AddCartErrorListener(fragment, dialog), position);
		NWApplication.getInstance().addRequest(request);
	}
}
