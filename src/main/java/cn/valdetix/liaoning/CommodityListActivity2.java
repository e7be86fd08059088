/*
 * Shows a grid of products for one category, with a banner, category filter and sort spinners, a
 * floating cart button and a search button. onCreate sizes each view through the NWApplication
 * scaling helpers and attaches listener objects that each receive this activity, so they can reach
 * its fields. It then starts the first load: the ad-category request when an ad_cate_id extra was
 * passed, otherwise the normal list request if a network is present. Each request shows a
 * ProgressDialog, hands it to its listeners, and is queued through NWApplication.addRequest.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.customview.CustomSpinnerView;
import cn.valdetix.liaoning.customview.HomePageScrollView;
import cn.valdetix.liaoning.customview.MyGridView;
import cn.valdetix.liaoning.model.Property;
import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;

public class CommodityListActivity2 extends Activity implements OnClickListener {
	ArrayList items;
	private ArrayList categories;
	/*父品类ID*/
	int parentCateId;
	ImageView bannerImage;
	private MyGridView productGrid;
	LinearLayout filterBar;
	private FrameLayout cartLayout;
	TextView cartCountText;
	private LinearLayout bottomBar;
	HomePageScrollView scrollView;
	/**
	 * Page counter for the list request; both load paths in onCreate reset it to 1 before the
	 * first request.
	 */
	int currentPage = 1;
	int loadMode = 1;
	/*筛选状态*/
	int filterType = 0;
	private int selectedSort = 0;
	boolean loading = false;
	boolean initialLoad = false;
	int selectedIndex = -1;
	ArrayList filterItems = new ArrayList();
	ArrayList sortItems = new ArrayList();
	PopupWindow popupWindow;
	CustomSpinnerView filterSpinner;
	CustomSpinnerView sortSpinner;
	GoodsListAdapter gridAdapter;
	String title;
	/*广告跳转过来的话,传递的品类ID*/
	int adCateId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_list3);
		items = new ArrayList();
		categories = new ArrayList();
		Intent intent = getIntent();
		adCateId = intent.getIntExtra("ad_cate_id", -1);
		// Falls back to 0 when the launching intent carries no parent category.
		parentCateId = intent.getIntExtra("parent_cate_id", 0);
		/*页眉*/
		FrameLayout headerLayout = (FrameLayout) findViewById(R.id.commodity_web_header);
		headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
		headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		/*返回*/
		ImageView backButton = (ImageView) findViewById(R.id.commodity_web_back);
		backButton.setOnClickListener(new CloseActivityClickListener(this));
		/*搜索*/
		ImageView searchButton = (ImageView) findViewById(R.id.goods_list_right);
		FrameLayout.LayoutParams searchParams = NWApplication.getInstance().createFrameLayoutParams(86, 86);
		searchParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		searchParams.rightMargin = NWApplication.getInstance().scaleHeight(10);
		searchButton.setLayoutParams(searchParams);
		searchButton.setOnClickListener(this);
		/*购物车*/
		cartLayout = (FrameLayout) findViewById(R.id.goods_list_bottom3);
		FrameLayout.LayoutParams linearParams2 = NWApplication.getInstance().createFrameLayoutParams(64, 64);
		linearParams2.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		linearParams2.bottomMargin = NWApplication.getInstance().scaleWidth(70);
		linearParams2.rightMargin = NWApplication.getInstance().scaleWidth(50);
		cartLayout.setLayoutParams(linearParams2);
		cartLayout.setOnClickListener(new CartButtonListener(this));
		/*底部栏*/
		bottomBar = (LinearLayout) findViewById(R.id.goods_list_bottom);
		/*底部数量*/
		cartCountText = (TextView) findViewById(R.id.goods_list_cart_count);
		FrameLayout.LayoutParams params2 = NWApplication.getInstance().createFrameLayoutParams(20, 20);
		params2.gravity = Gravity.TOP | Gravity.RIGHT;
		params2.topMargin = NWApplication.getInstance().scaleWidth(7);
		params2.rightMargin = NWApplication.getInstance().scaleWidth(7);
		cartCountText.setLayoutParams(params2);
		/*外框*/
		scrollView = (HomePageScrollView) findViewById(R.id.goods_list_scroll2_list);
		// The border listener gets this activity, so paging state such as currentPage, loadMode
		// and loading is reachable when the scroll view hits an edge.
		scrollView.setOnBorderListener(new LoadMoreListener(this));
		/*广告图片*/
		bannerImage = (ImageView) findViewById(R.id.goods_list_banner_list);
		LinearLayout.LayoutParams linearParams = NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 282);
		bannerImage.setLayoutParams(linearParams);
		/*筛选*/
		filterSpinner = (CustomSpinnerView) findViewById(R.id.goods_list_filter_list);
		sortSpinner = (CustomSpinnerView) findViewById(R.id.goods_list_sort_list);
		filterBar = (LinearLayout) findViewById(R.id.goods_list_filter2_list);
		filterSpinner.setOnPopItemListener(new CategorySelectListener(this));
		filterSpinner.setOnTitleListener(new CategoryPopupDismissListener(this));
		// Sort labels are relevance, new, hot-selling, price and points; each Property gets its
		// array index 0 to 4 as its level, so the level identifies the chosen sort option.
		String[] sortArray = new String[] { "相关度", "新品", "热卖", "价格", "积分" };
		ArrayList sortArrayList = new ArrayList();
		for (int i = 0; i < sortArray.length; i++) {
			Property property = new Property();
			property.setLevel(i);
			property.setName(sortArray[i]);
			sortArrayList.add(property);
		}
		sortSpinner.setItems("排序:", sortArrayList);
		sortSpinner.setOnTitleListener(new SortPopupDismissListener(this));
		sortSpinner.setOnPopItemListener(new SortSelectListener(this));
		/*商品表格*/
		gridAdapter = new GoodsListAdapter(this);
		productGrid = (MyGridView) findViewById(R.id.goods_list_grid_list);
		productGrid.setAdapter(gridAdapter);
		// One scaled value is used for the outer padding and for both spacings, so the gaps
		// between cells match the grid's outer margins.
		int padding = NWApplication.getInstance().scaleWidth(10);
		productGrid.setPadding(padding, padding, padding, padding);
		productGrid.setHorizontalSpacing(padding);
		productGrid.setVerticalSpacing(padding);
		// -1 is the default from getIntExtra, so any real ad category id takes the ad path, and
		// that path skips the network check below.
		if (adCateId != -1) {
			initialLoad = true;
			currentPage = 1;
			loadMode = 1;
			loadAdData();
		} else {
			int networkType = NetworkUtil.getNetworkType(getApplicationContext());
			// A network type of 0 counts as no connection; the user gets a toast, no request is
			// sent, and the grid stays empty.
			if (networkType != 0) {
				initialLoad = true;
				currentPage = 1;
				loadMode = 1;
				loadProducts(true, false);
			} else {
				ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	protected void onPause() {
		// Popups that are still showing are dismissed before the activity pauses, so that neither
		// spinner's window remains on screen over a paused activity.
		if (filterSpinner.getPopupWindow() != null && filterSpinner.getPopupWindow().isShowing()) {
			filterSpinner.getPopupWindow().dismiss();
		}
		if (sortSpinner.getPopupWindow() != null && sortSpinner.getPopupWindow().isShowing()) {
			sortSpinner.getPopupWindow().dismiss();
		}
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// Only the search button registers this activity as its click listener; any other id falls
		// through to the empty default.
		switch (v.getId()) {
		case R.id.goods_list_right:
			startActivity(new Intent(this, SearchActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * updateCategory and isFilter are passed straight to the response listener, which decides from
	 * them how to use the result; the progress dialog goes to both the response and the error
	 * listener so that either outcome has access to it.
	 */
	final void loadProducts(boolean updateCategory, boolean isFilter) {
		ProgressDialog pd = ProgressDialog.show(this, null, "获取数据中...");
		CommodityListRequest request = new CommodityListRequest(this, 1, "http://api.m.webshop.example/data.api.php", new CommodityListResponseListener(this, updateCategory, isFilter, pd),
				new CommodityListErrorListener2(this, pd));
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Uses the same endpoint as loadProducts but different request and listener classes, so
	 * ad-driven loads are handled apart from the filter and sort flow.
	 */
	private void loadAdData() {
		ProgressDialog pd = ProgressDialog.show(this, null, "获取数据中...");
		GoodsListRequest2 request = new GoodsListRequest2(this, 1, "http://api.m.webshop.example/data.api.php", new CommodityListResponseListener2(this, pd),
				new ListErrorListener(this, pd));
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Converts density-independent pixels with the display metrics and truncates the result, e.g.
	 * 5 dp at density 1.5 gives 7.5 and returns 7.
	 */
	final int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * Posts to the authenticated HTTPS endpoint rather than the list endpoint; goodsId goes to
	 * both the request and the response listener, so the reply can be matched to the product that
	 * was added.
	 */
	final void addToCart(int goodsId) {
		ProgressDialog pd = ProgressDialog.show(this, null, "加入购物车...");
		AddCartRequest5 request = new AddCartRequest5(this, 1, "https://api.m.webshop.example/dataAuth.api.php", new AddCartResponseListener3(this, goodsId, pd),
				new AddCartErrorListener(this, pd),goodsId);
		NWApplication.getInstance().addRequest(request);
	}
}
