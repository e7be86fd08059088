/*
 * Search entry screen with a hot-search tab and a history tab. onCreate builds the header, the
 * empty lists and their adapters, then asks for hot-search data with a TopSearchRequest when a
 * network is present. onResume, which Android runs after onCreate and each time the screen
 * returns, reloads the history list from a HistoryStore opened under "ValdeTixHistory", the same
 * name SearchResultActivity writes through. Click, page and item listeners are each handed this
 * activity.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.MyPagerAdapter;
import cn.valdetix.liaoning.adapter.TextListAdapter;
import cn.valdetix.liaoning.util.HistoryStore;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import android.graphics.Color;

public class SearchActivity extends FragmentActivity {

	private TextView searchButton;
	EditText searchInput;
	RelativeLayout hotLayout;
	LinearLayout historyLayout;
	HistoryStore historyStore;

	private GridView hotGrid;
	ViewPager pager;
	RelativeLayout pagerContainer;
	ArrayList pageViews;
	ArrayList hotItems;
	MyPagerAdapter pagerAdapter;
	CategoryAdapter hotGridAdapter;
	private ListView historyList;
	ArrayList historyItems;
	TextListAdapter historyAdapter;
	private Button clearHistoryButton;

	TextView hotTab;
	TextView historyTab;

	/**
	 * Extends FragmentActivity rather than StatActivity and reports pause and resume to
	 * StatService itself.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// Runs after onCreate, so historyItems and historyAdapter already exist; reloading on
		// every resume keeps the list in step with the store each time the screen comes back.
		refreshHistory();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		historyStore = new HistoryStore(getApplicationContext(),
				"ValdeTixHistory");
		LinearLayout layout = (LinearLayout) findViewById(R.id.bar);
		LinearLayout.LayoutParams params = NWApplication.getInstance()
				.createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86);
		layout.setLayoutParams(params);
		layout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));
		ImageView backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new SearchBackClickListener(this));
		searchInput = (EditText) findViewById(R.id.et_search_input);
		Drawable drawable = getResources().getDrawable(
				R.drawable.header_text_icon_search_gray);
		// setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with exactly the
		// bounds already set, so the scaled bounds must be set before the call.
		drawable.setBounds(0, 0, NWApplication.getInstance().scaleWidth(44),
				NWApplication.getInstance().scaleHeight(38));
		searchInput.setCompoundDrawables(drawable, null, null, null);
		searchInput.setCompoundDrawablePadding(NWApplication.getInstance()
				.scaleHeight(10));
		// The width of 400 goes through createLinearLayoutParams, while the margins and padding
		// below all go through scaleHeight, horizontal ones included.
		params = NWApplication.getInstance().createLinearLayoutParams(400,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		params.rightMargin = NWApplication.getInstance().scaleHeight(30);
		params.leftMargin = NWApplication.getInstance().scaleHeight(30);
		searchInput.setLayoutParams(params);
		searchInput.setPadding(NWApplication.getInstance().scaleHeight(6),
				NWApplication.getInstance().scaleHeight(6), 0,
				NWApplication.getInstance().scaleHeight(6));
		searchButton = (TextView) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new SearchClickListener(this));
		hotLayout = (RelativeLayout) findViewById(R.id.layout_hot_search);
		historyLayout = (LinearLayout) findViewById(R.id.layout_history);
		hotTab = (TextView) findViewById(R.id.label_hot_search);
		historyTab = (TextView) findViewById(R.id.label_history);
		hotTab.setOnClickListener(new TabOneClickListener(this));
		historyTab.setOnClickListener(new TabTwoClickListener(this));
		pageViews = new ArrayList();
		hotItems = new ArrayList();
		hotGrid = (GridView) findViewById(R.id.gv_items);
		pager = (ViewPager) findViewById(R.id.pager);
		pagerContainer = (RelativeLayout) findViewById(R.id.layout_pager);
		pagerAdapter = new MyPagerAdapter(this, pageViews);
		pager.setAdapter(pagerAdapter);
		// pageViews is still empty here, so 0 is passed; ViewPager raises any limit below 1 to its
		// default of 1.
		pager.setOffscreenPageLimit(pageViews.size());
		pager.setPageMargin(20);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		pagerContainer.setOnTouchListener(new ForwardTouchListener(this));
		hotGridAdapter = new CategoryAdapter(this, getApplicationContext(),
				hotItems);
		hotGrid.setAdapter(hotGridAdapter);
		hotGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		hotGrid.setOnItemClickListener(new CategoryItemClickListener(this));
		historyItems = new ArrayList();
		historyList = (ListView) findViewById(R.id.lv_history);
		historyAdapter = new TextListAdapter(getApplicationContext(),
				historyItems);
		clearHistoryButton = (Button) findViewById(R.id.btn_clear_history);
		historyList.setAdapter(historyAdapter);
		historyList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		historyList.setOnItemClickListener(new HistoryItemClickListener(this));
		clearHistoryButton
				.setOnClickListener(new ClearHistoryClickListener(this));
		// A network type of 0 is taken as no connection: no request is made and only a toast is
		// shown, so the hot-search data stays unloaded until the screen is created again.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			loadData();
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}
	}

	private void loadData() {
		// The dialog is not kept in a field; both listeners receive it, so closing it rests with
		// them.
		ProgressDialog dialog = ProgressDialog.show(SearchActivity.this, null,
				"获取数据中...");
		TopSearchRequest request = new TopSearchRequest(this, 1,
				"http://api.m.shop.example/data.api.php", new SearchResponseListener(this,
						dialog), new SearchErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	private void refreshHistory() {
		// Clearing first and copying indices 0 to size-1 in store order means repeated resumes
		// never duplicate entries; an empty store gives an empty list.
		historyItems.clear();
		for (int i = 0; i < historyStore.size(); i++) {
			historyItems.add(historyStore.get(i));
		}
		historyAdapter.notifyDataSetChanged();
	}
}
