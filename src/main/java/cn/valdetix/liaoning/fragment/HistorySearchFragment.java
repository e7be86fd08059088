/*
 * Shows search results in a pull-to-refresh list and fetches them with POST requests queued on the
 * application-wide request queue. Results and failures come back through listener objects that are
 * given this fragment, so they can reach its list, adapter and flags. The list is created fresh in
 * onCreateView, and the first load runs only when a network is present. refreshCounts advances
 * every product's server time by one and redraws the list. addToCart sends an authenticated
 * request for a row position while a progress dialog is shown.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class HistorySearchFragment extends Fragment {

	// 实例
	private static HistorySearchFragment instance = null;

	SearchResultAdapter adapter;

	ArrayList items;

	PullToRefreshListView listView;

	int page = 1;

	int pageIndex = 1;

	// 是否激活状态
	boolean active = true;

	/**
	 * Built when the field is initialised and holds a reference to this fragment.
	 */
	Handler handler = new PollHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with no parent, so the layout_ attributes on its root are not
		// applied.
		View view = inflater.inflate(R.layout.fragment_search_results, null);
		// The item list is replaced on each view creation, so earlier results are discarded
		// whenever the view is rebuilt.
		items = new ArrayList();
		listView = (PullToRefreshListView) view.findViewById(R.id.listView);
		adapter = new SearchResultAdapter(this);
		listView.setAdapter(adapter);
		// 上拉加载更多
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_to_load_more));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_to_load_release));

		// 设置下拉刷新时的操作
		listView.setOnRefreshListener(new PullRefreshListener(this));

		// A network type of 0 is treated as offline; no request is sent and the list stays empty
		// until a refresh.
		if (NetworkUtil.getNetworkType(getActivity()) != 0) {
			loadData(false);
		} else {
			ToastUtil.makeToast(getActivity(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}

		return view;
	}

	// 标记为非激活状态
	@Override
	public void onStop() {
		// Nothing in this class sets the flag back to true.
		active = false;
		super.onStop();
	}

	public void loadData(final boolean load) {
		// Fire-and-forget: the load flag is not read here and is only passed to
		// SearchResponseListener.
		SearchRequest request = new SearchRequest(this,
				com.android.volley.Request.Method.POST,
				"http://api.m.shop.example/data.api.php", new SearchResponseListener(this, load),
				new SearchErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Each product's server time goes up by one, for example 1000 to 1001. Every element must be a
	 * Product or the cast throws. It always returns true.
	 */
	final boolean refreshCounts() {
		for (int i = 0; i < items.size(); i++) {
			((Product) items.get(i)).setServerTime(((Product) items.get(i))
					.getServerTime() + 1);
		}
		adapter.notifyDataSetChanged();
		return true;
	}

	public void addToCart(int position) {
		// The dialog goes to both listeners; nothing in this class dismisses it.
		ProgressDialog dialog = ProgressDialog.show(getActivity(), null,
				"加入购物车...");
		AddCartRequest request = new AddCartRequest(this,
				com.android.volley.Request.Method.POST,
				"https://api.m.shop.example/dataAuth.api.php",
				new AddCartResponseListener2(this, dialog),
				new AddCartErrorListener2(this, dialog), position);
		NWApplication.getInstance().addRequest(request);
	}

}
