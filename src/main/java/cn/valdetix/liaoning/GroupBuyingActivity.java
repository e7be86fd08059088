/*
 * Shows group-buying products in a pull-to-refresh list. onCreate builds the header and list, then
 * requests the first load through loadData(false) when a network is present. Results go to
 * GroupBuyingListListener, which is told whether the load appends, and pull gestures go to
 * GroupBuyingRefreshListener. Rows can be added to the cart by position, and increaseAllCounts
 * moves every product's server time forward by one.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class GroupBuyingActivity extends Activity {

	private ImageView backButton;
	
	String title;
	String subtitle;
	
	int pageIndex = 1;
	int pageCount = 1;

	PullToRefreshListView goodsListView;
	ArrayList<Product> goodsList;

	GroupBuyingAdapter adapter;
	
	/**
	 * This flag is cleared in onDestroy before super runs, so code holding this activity sees
	 * false as soon as teardown starts.
	 */
	boolean isAlive = true;
	Handler handler = new GroupBuyingHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupbuying);
		
		FrameLayout headerLayout = (FrameLayout)findViewById(R.id.header5);
		headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 86));
		headerLayout.setBackgroundDrawable(new BitmapDrawable
				(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		
		backButton = (ImageView)findViewById(R.id.back_header5);
		backButton.setOnClickListener(new GroupBuyingBackListener(this));
		
		goodsList = new ArrayList();
		goodsListView = (PullToRefreshListView) findViewById(R.id.offer);
		adapter = new GroupBuyingAdapter(this);
		goodsListView.setAdapter(adapter);		
		
		// The arguments (false, true) pick only the list-end loading layout, so only the pull-up
		// labels change and the pull-down side keeps its defaults.
		ILoadingLayout refreshLabels = goodsListView.getLoadingLayoutProxy(false, true);

		refreshLabels.setPullLabel(getString(R.string.pull_label));
		refreshLabels.setRefreshingLabel(getString(R.string.ref_label));
		refreshLabels.setReleaseLabel(getString(R.string.rel_label));

		goodsListView.setOnRefreshListener(new GroupBuyingRefreshListener(this));
		
		// 0 means no network connection
		if(NetworkUtil.getNetworkType(getApplicationContext()) == 0)
		    ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		else
			loadData(false);
	}

	@Override
	protected void onDestroy() {
		this.isAlive = false;
		super.onDestroy();
	}
	
	/**
	 * Each call sends one POST. isLoadMore only goes to the listener, which decides whether
	 * results replace or extend the list.
	 */
	public void loadData(boolean isLoadMore) {

		// 1 = POST
		GroupBuyingListRequest request = new GroupBuyingListRequest(this, 1, "https://api.m.shop.example/data.api.php", 
				new GroupBuyingListListener(this, isLoadMore), new GroupBuyingErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Adds one to each product's server time, so 1000 becomes 1001. It then refreshes the adapter
	 * once for the whole list and always returns true; an empty list only triggers the refresh.
	 */
	final boolean increaseAllCounts() {
		for (int i = 0; i < goodsList.size(); i++) {
			((Product) goodsList.get(i)).setServerTime(((Product) goodsList.get(i)).getServerTime() + 1L);
		}
		adapter.notifyDataSetChanged();
		return true;
	}
	
	/**
	 * The row position goes into the cart request, and both listeners get the progress dialog so
	 * that whichever replies can close it.
	 */
	public void addToCart(int position) {
		ProgressDialog progressDialog = ProgressDialog.show(this, null, "加入购物车...");
		AddCartRequest6 request = new AddCartRequest6(this, 1, "https://api.m.shop.example/dataAuth.api.php", 
				new AddCartListener(this, progressDialog), new AddCartErrorListener2(this, progressDialog), position);
		NWApplication.getInstance().addRequest(request);
	}
}
