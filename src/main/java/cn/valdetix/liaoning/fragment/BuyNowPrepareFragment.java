/*
 * Shows the flash-sale list with pull-to-refresh at both ends and lets an item be added to the
 * cart. onCreateView sets up the list and, when the network type is not 0, queues the first load
 * with refresh set to true. bumpAllCounts advances each item's server time by one and drops items
 * that have expired. onDestroy removes pending handler messages with what 0 so none arrives after
 * the fragment is gone. The list, banner fields and page counters are fields, which the request,
 * the listeners and the adapter all receive through the fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.ToastUtil;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import android.widget.Toast;

/**
 * 秒杀列表: the running and coming flash sales, a banner on top, one countdown tick a second.
 */
public class BuyNowPrepareFragment extends Fragment {

	ArrayList<Product> items = new ArrayList<Product>();
	// banner picture and link of the list
	String bannerPic;
	String bannerLink;
	PullToRefreshListView listView;
	BuyNowPrepareAdapter adapter;
	boolean firstLoad = false;
	int pageNumber = 1;
	int pageSize = 1;

	Handler handler = new BuyNowPrepareFragmentHandler(this);

	public static BuyNowPrepareFragment getInstance() {
		return new BuyNowPrepareFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_buy_now_prepare, null);
		listView = (PullToRefreshListView) view.findViewById(R.id.buy_now_list);
		// Mode.BOTH lets both pulling down and pulling up fire BuyNowPullListener; only the end
		// (pull-up) loading layout gets the three labels below.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new BuyNowPrepareAdapter(this);
		listView.setAdapter(adapter);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.label_pull_up));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.label_loading));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.label_release_loading));
		listView.setOnRefreshListener(new BuyNowPullListener(this));

		if (NetworkUtil.getNetworkType(getActivity()) != 0) {
			loadData(true);
		} else {
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
		return view;
	}

	@Override
	public void onDestroy() {
		firstLoad = false;
		handler.removeMessages(0);
		super.onDestroy();
	}

	/** One tick: every item's server time goes on by a second; false once nothing is left to count. */
	final boolean bumpAllCounts() {
		// Removing at i and stepping i back keeps the next item from being skipped: with A, B and
		// C and B expired at i = 1, B is removed, i drops to 0 and returns to 1, so C is still
		// advanced in this tick.
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setServerTime(items.get(i).getServerTime() + 1L);
			if (items.get(i).isExpired()) {
				items.remove(i);
				i--;
			}
		}
		// The adapter is notified once after the loop, not for each item.
		adapter.notifyDataSetChanged();
		// Returns false once the list is empty, for example when its last item has just expired,
		// which tells the caller there is nothing left to count down.
		return items.size() != 0;
	}

	final void loadData(boolean refresh) {
		// refresh is only passed on to the response listener; loadData itself makes no network
		// check.
		ProductListRequest request = new ProductListRequest(this, Request.Method.POST, "http://api.m.shop.example/data.api.php",
				new BuyNowPrepareResponseListener(this, refresh), new BuyNowPrepareErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}

	final void addToCart(int position) {
		ProgressDialog dialog = ProgressDialog.show(getActivity(), null, "加入购物车...");
		// The row position goes to the request; the success listener gets the progress dialog, and
		// the error listener gets only the fragment.
		AddToCartRequest2 request = new AddToCartRequest2(this, Request.Method.POST, "https://api.m.shop.example/dataAuth.api.php",
				new BuyNowPrepareListener(this, dialog), new BuyNowPrepareErrorListener(this), position);
		NWApplication.getInstance().addRequest(request);
	}
}
