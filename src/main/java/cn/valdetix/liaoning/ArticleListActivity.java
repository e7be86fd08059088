/*
 * Lists every article for the handler id passed in the intent and titles the screen with the
 * passed name. The list is a pull-to-refresh view whose refresh listener receives this activity.
 * loadArticles queues a request whose response and error listeners also receive it; onCreate calls
 * it once if a network is present and otherwise shows a toast.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class ArticleListActivity extends StatActivity  {
	PullToRefreshListView listView;
	ArticleListAdapter articleAdapter;
	ArrayList articles;

	String handerId;
	int page = 1;
	/**
	 * Field initializers run in order, so nextPage copies page after page is set and starts at 1.
	 */
	int nextPage = page;
	int lastId = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);
		
		Intent intent = getIntent();
		
		this.handerId = intent.getStringExtra("buy_hander_id");
		String name = intent.getStringExtra("name");
		
		FrameLayout topBarLayout = (FrameLayout)findViewById(R.id.topbarlayout);
		topBarLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
		topBarLayout.setBackgroundDrawable(new BitmapDrawable(this.getResources(),NWApplication.getInstance().getCachedBitmapA()));
		
		TextView tv_title = (TextView)findViewById(R.id.textView_title);
		// A missing "name" extra is null and produces the title "null的全部文章".
		tv_title.setText(name + "的全部文章");
		
		listView = (PullToRefreshListView)findViewById(R.id.listView_article);
		articles = new ArrayList();
		// The adapter is built without the articles list, which is a separate field.
		articleAdapter = new ArticleListAdapter(this);
		listView.setAdapter(articleAdapter);
		
		// With the arguments false and true, these labels go only to the end (pull-up) loading
		// layout, not to the start one.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label));
		
		listView.setOnRefreshListener(new ArticleRefreshListener(this));
		
		// 0 means no network connection
		if(NetworkUtil.getNetworkType(this.getApplicationContext()) != 0){
			
			loadArticles();
			
		} else {
			ToastHelper.makeToast(this.getApplicationContext(),"网络未连接！", Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * Unlike the address screens, no progress dialog is shown while this request runs.
	 */
	final void loadArticles() {
		ArticleListRequest request = new ArticleListRequest(this, 1,
				"http://api.shop.example/data.api.php",
				new ArticleListResponseListener(this),
				new ArticleListErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}
	
}
