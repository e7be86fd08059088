/*
 * Shows a pull-to-refresh list on one screen. onCreate builds the header and the list, attaches a
 * refresh listener and, only when NetworkUtil reports a connection, calls loadData. loadData
 * queues a BuyerRecommendRequest on NWApplication's shared queue, and the results are handled by
 * listeners that are given this activity. uploadData queues an AddCartRequest3 for a list position
 * while a progress dialog is shown. The package-visible fields page, pageSize, items and
 * activityType are state that other classes in the package can read or change.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class BuyerRecommendActivity extends StatActivity {

	PullToRefreshListView refreshListView;
	BuyerRecommendAdapter adapter;
	ArrayList items;
	
	/**
	 * Paging counters start at 1. Nothing in this file changes them after they are first set.
	 */
	int page=1;
	int pageSize=1;
	
	/**
	 * Read from the "activityType" intent extra. It is 0 when the extra is absent, and only the
	 * value 1 changes the title below.
	 */
	int activityType = 0; //1=礼品卡商品
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seller_recommend);
		
		//判断是否为礼品卡商品
		activityType = getIntent().getIntExtra("activityType", 0);

		FrameLayout topFrame = (FrameLayout)findViewById(R.id.top_layout);
		// The header height 86 goes through NWApplication's layout-param factory, the same as in
		// the other two screens, so every header uses one value.
		LinearLayout.LayoutParams topFrameLayoutParams = NWApplication.getInstance().createLinearLayoutParams(
				LayoutParams.MATCH_PARENT,
				86);
		topFrame.setLayoutParams(topFrameLayoutParams);
		topFrame.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));

		ImageView close = (ImageView)findViewById(R.id.close);
		close.setOnClickListener(new BackClickListener2(this));

		TextView titleView = (TextView)findViewById(R.id.title);
		
		if( activityType == 1 ){
			titleView.setText("礼品卡商品");
		}
		
		items = new ArrayList();
		
		refreshListView = (PullToRefreshListView)findViewById(R.id.list);
		
		adapter = new BuyerRecommendAdapter(this);
		
		refreshListView.setAdapter(adapter);
		
		// getLoadingLayoutProxy(false, true) selects only the end loading layout. These three
		// labels therefore apply to pulling up from the bottom, not to pulling down from the top.
		refreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label));
		refreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label));
		
		refreshListView.setOnRefreshListener(new BuyerRecommendRefreshListener(this));
		
		// A network type of 0 is treated as no connection. In that case no request is made, a
		// short toast is shown, and the list stays empty.
		if( NetworkUtil.getNetworkType(getApplicationContext()) != 0 ){			
			loadData();
		}else{
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	
	
	final void uploadData(int position){
		// ProgressDialog.show displays the dialog immediately. It is handed to both listeners so
		// whichever one runs can close it, because nothing in this method dismisses it.
		ProgressDialog dialog = ProgressDialog.show(this, null, "上传数据中...");
		
		// The literal 1 is passed as the second argument to every request in these screens.
		// position is forwarded unchanged.
		AddCartRequest3 cartRequest = new AddCartRequest3(this,
				1,
				"https://api.shop.example/dataAuth.api.php",
				new BuyerRecommendCartResponseListener(this, dialog),
				new BuyerRecommendCartErrorListener(this, dialog), position);

		NWApplication.getInstance().addRequest(cartRequest);
		
	}
	
	final void loadData(){
		
		BuyerRecommendRequest buyerRequest = new BuyerRecommendRequest(this,
				1,
				"http://api.shop.example/data.api.php",
				new BuyerRecommendResponseListener(this),
				new BuyerRecommendErrorListener(this));

		// Nothing here waits for the reply. Results arrive later through the listeners passed
		// above.
		NWApplication.getInstance().addRequest(buyerRequest);
		
	}
	
}
