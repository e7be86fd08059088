/*
 * Shows a pull-to-refresh list of products backed by items and LeadupGoodsAdapter. At start, the
 * list is requested only when a network is present. Pulling from the bottom triggers
 * LeadUpRefreshListener, and loadList hands the preload flag on to the response listener.
 * removeFinishedItems advances each product's server time and drops expired ones. addToCart posts
 * a cart request behind a progress dialog. onDestroy clears active.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.NetworkUtil;

public class LeadUpActivity extends StatActivity {

	PullToRefreshListView listView;

	LeadupGoodsAdapter adapter;
	
	ArrayList<Product> items;
	
	String headerText, footerText;
	
	private ImageView backButton;
	
	/**
	 * Both page counters start at 1.
	 */
	int pageNumber = 1, pageSize = 1;
	
	/**
	 * Cleared in onDestroy so code holding this activity can tell that it has been destroyed.
	 */
	boolean active = true;
	
	Handler handler = new LeadUpHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_leadup);
		FrameLayout header = (FrameLayout) findViewById(R.id.header);
		header.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
		header.setBackgroundDrawable(new BitmapDrawable(this.getResources(), NWApplication.getInstance().getCachedBitmapA()));
		
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new LeadUpCloseClickListener(this));
		
		items = new ArrayList<Product>();
		
		listView = (PullToRefreshListView) findViewById(R.id.listview);

		adapter = new LeadupGoodsAdapter(this);
		
		listView.setAdapter(adapter);
		// The labels are set only on the proxy for the end of the list, that is, pull-up loading.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.label_pull_up));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString( R.string.label_loading));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.label_release_loading));
		listView.setOnRefreshListener(new LeadUpRefreshListener(this));

		int code = NetworkUtil.getNetworkType(getApplicationContext());

		// A network type of 0 is treated as no connection: only a toast is shown and no list is
		// loaded.
		if(code!=0) {
			loadList(false);
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
		
	}

    @Override
    protected void onDestroy() {
       active = false;
       super.onDestroy();
    }
	
    /**
     * Each call adds 1 to every product's server time before checking isExpired, and returns false
     * when no items remain.
     */
    final boolean removeFinishedItems() {
    	
    	boolean flag = false;
    	
		for (int count = 0; count < items.size(); count ++) {
			((Product)items.get(count)).setServerTime(((Product)items.get(count)).getServerTime() + 1L);
			
			if (((Product)items.get(count)).isExpired()) {
				items.remove(count);
				// Steps back so the element shifted into this index is checked next. For example,
				// in [A,B,C], if B at index 1 expires, C moves to index 1, count goes to 0, and
				// then the loop increment brings it back to 1.
				count --;
			}
			
		}
				
		flag = (items.size()!=0);
		
		// The adapter is notified on every call, even when nothing was removed.
		adapter.notifyDataSetChanged();
		
		return flag;
		
    }
	
	  public void loadList(final boolean preload) {
		  
		  GoodsListRequest3 listRequest = new GoodsListRequest3(this, 1, "http://api.shop.example/data.api.php", new LeadUpGoodsResponseListener(this, preload), new LeadUpErrorListener(this));

	      NWApplication.getInstance().addRequest(listRequest);

		}
	  
	//加入购物车
	public void addToCart(final int reload) {		
		final ProgressDialog dialog = ProgressDialog.show(this, null, "加入购物车...");

		// The reload value is passed unchanged into the request, and the dialog is given to both
		// listeners.
		AddCartRequest8 cartRequest = new AddCartRequest8(this, 1, "https://api.shop.example/dataAuth.api.php", new LeadUpCartResponseListener(this, dialog), new LeadUpDialogErrorListener(this, dialog),reload);

		NWApplication.getInstance().addRequest(cartRequest);
	}
}
