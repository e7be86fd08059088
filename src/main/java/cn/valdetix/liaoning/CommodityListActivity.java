/*
 * Lists the products of one category, given through the Goods bundle, and lets the user sort them,
 * filter by category options and add items to the cart. In onClick, each sort button resets
 * paging, sets sortType and sortOrder, clears items and reloads through loadGoods. Category chips
 * from buildCategoryViews match the categories list index for index. selectCategory, resetCategory
 * and buildFilterPopup all find their chip and option grid through selectedCategory. Requests and
 * listeners receive the activity, whose package-private fields they can reach.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.model.Category;
import cn.valdetix.liaoning.model.Option;
import cn.valdetix.liaoning.customview.CheckTextView;
import cn.valdetix.liaoning.customview.TextViewArrow;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class CommodityListActivity extends StatActivity implements View.OnClickListener {
	
	PullToRefreshListView listView;
	/**
	 * Every sort tap clears this list before reloading, so page 1 of the new order starts from
	 * empty.
	 */
	ArrayList<cn.valdetix.liaoning.model.Product> items;
	
	private TextView titleText;
	String title;
	int catId;
	GoodsAdapter adapter;
	
	private TextViewArrow sortByNew;
	private TextViewArrow sortByHot;
	private TextViewArrow sortByPrice;
	private TextViewArrow sortByPoints;
	private ArrayList sortViews;
	
	ArrayList categories;
	private ArrayList categoryViews;
	private LinearLayout categoryLayout;
	FilterItemAdapter subCategoryAdapter;
	
	int page = 1;
	int pageSize = 1;
	int sortType = 0; // 0默認，1上架時間，2熱賣點，3價格，4積分
	/**
	 * onClick sets 2 when the active button's arrow points down and 1 when it points up.
	 */
	int sortOrder = 2; // 排序方式
	/**
	 * This is the index of the highlighted sort button, in sortViews order: 0 new, 1 hot, 2 price,
	 * 3 points. -1 means none is highlighted, so the first tap on any button goes through
	 * switchSort.
	 */
	private int selectedSort = -1;
	/**
	 * This index is used for both categories and categoryViews. Because it starts at 0,
	 * selectCategory's first check reads chip 0, so at least one chip must exist.
	 */
	private int selectedCategory = 0;
	private String[] sortNames = new String[] { "新品", "热卖", "价格", "积分" };
	FrameLayout filterLayout;
	PopupWindow filterPopup;
	
	boolean hasMore = true;
	private boolean refreshing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_list);
		
		items = new ArrayList();
		categories = new ArrayList();
		categoryViews = new ArrayList();
		
		titleText = (TextView) findViewById(R.id.title);
		// The launching intent must carry a Goods bundle, since getBundleExtra returns null
		// without it. cat_id falls back to 0 if the bundle lacks it.
		Bundle bundle = getIntent().getBundleExtra("Goods");
		catId = bundle.getInt("cat_id");
		title = bundle.getString("title");
		titleText.setText(title);
		
		FrameLayout titleBar = (FrameLayout) findViewById(R.id.title_layout);
		LinearLayout.LayoutParams titleLayoutParams = NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 86);
		titleBar.setLayoutParams(titleLayoutParams);
		titleBar.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		
		// 返回按钮
		ImageView backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new CommodityListBackListener(this));
		
		// 放大镜
		ImageView searchButton = (ImageView) findViewById(R.id.zoom);
		// The search icon is 40 by 39, placed at the right edge and centered vertically. A tap is
		// handled by onClick, which opens SearchActivity.
		FrameLayout.LayoutParams flp = NWApplication.getInstance().createFrameLayoutParams(40, 39);
		flp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		flp.rightMargin = NWApplication.getInstance().scaleHeight(20);
		searchButton.setLayoutParams(flp);
		searchButton.setOnClickListener(this);
		
		categoryLayout = (LinearLayout) findViewById(R.id.category_layout);
		
		LinearLayout sortLayout = (LinearLayout) findViewById(R.id.sort_layout);
		LinearLayout.LayoutParams llp0 = NWApplication.getInstance().createLinearLayoutParams(-1, 80);
		sortLayout.setLayoutParams(llp0);
		sortByNew = (TextViewArrow) findViewById(R.id.sort_new);
		sortByHot = (TextViewArrow) findViewById(R.id.sort_hot);
		sortByPrice = (TextViewArrow) findViewById(R.id.sort_price);
		sortByPoints = (TextViewArrow) findViewById(R.id.sort_points);
		sortByNew.getTextView().setText(sortNames[0]);
		sortByHot.getTextView().setText(sortNames[1]);
		sortByPrice.getTextView().setText(sortNames[2]);
		sortByPoints.getTextView().setText(sortNames[3]);
		
		sortViews = new ArrayList();
		sortViews.add(sortByNew);
		sortViews.add(sortByHot);
		sortViews.add(sortByPrice);
		sortViews.add(sortByPoints);
		sortByNew.setOnClickListener(this);
		sortByHot.setOnClickListener(this);
		sortByPrice.setOnClickListener(this);
		sortByPoints.setOnClickListener(this);
		
		filterLayout = (FrameLayout) findViewById(R.id.filter_layout);
		LinearLayout.LayoutParams filterLayoutParams = NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 80);
		filterLayout.setLayoutParams(filterLayoutParams);
		
		// 商品列表
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		adapter = new GoodsAdapter(this, this);
		listView.setAdapter(adapter);
		
		listView.setOnRefreshListener(new GoodsListRefreshListener(this));
		
		// Without a network, no products are requested at startup. A sort tap later calls
		// loadGoods with no network check.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			loadGoods(false);
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Adds one chip per category and passes index i to its click listener, so chip i stands for
	 * categories.get(i). It appends to categoryLayout and categoryViews without clearing them, so
	 * it expects both to start empty.
	 */
	final void buildCategoryViews() {
		categoryLayout.setPadding(0, NWApplication.getInstance().scaleHeight(15), 0, 0);
		for (int i=0; i<categories.size(); i++) {
			CheckTextView textView = new CheckTextView(getApplicationContext());
			textView.setPadding(NWApplication.getInstance().scaleHeight(30),
					NWApplication.getInstance().scaleHeight(8),
					NWApplication.getInstance().scaleHeight(30), 0);
			textView.setText(((Category) categories.get(i)).getName());
			textView.setChecked(false);
			textView.setTextSize(14);
			textView.setTextColor(0xff757575);
			categoryLayout.addView(textView);
			// These params are set after addView, so they replace the default params the chip
			// received when it was added.
			LinearLayout.LayoutParams layoutParams = NWApplication.getInstance().createLinearLayoutParams(-2, 50);
			layoutParams.leftMargin = NWApplication.getInstance().scaleHeight(15);
			layoutParams.bottomMargin = NWApplication.getInstance().scaleHeight(15);
			textView.setLayoutParams(layoutParams);
			categoryViews.add(textView);
			textView.setOnClickListener(new ToggleCheckedClickListener(CommodityListActivity.this, textView, i));
		}
	}
	
	/**
	 * Returns the option values, not names: it joins the values of selected options with commas,
	 * in category order and then option order. For example, with options a, b and c where a and c
	 * are selected, it returns "a,c". With nothing selected it returns the empty string.
	 */
	final String getSelectedNames() {
		String selected = "";
		for (int i=0; i<categories.size(); i++) {
			for (int j=0; j<((Category) categories.get(i)).getItems().size(); j++) {
				if (((Option) ((Category) categories.get(i)).getItems().get(j)).isSelected()) {
					if (selected.length() == 0) {
						selected = new StringBuilder(String.valueOf(selected)).append(((Option) ((Category) categories.get(i)).getItems().get(j)).getValue()).toString();
					} else {
						selected = new StringBuilder(String.valueOf(selected)).append(",")
								.append(((Option) ((Category) categories.get(i)).getItems().get(j)).getValue()).toString();
					}
					
				}
			}
		}
		return selected;
	}
	
	/**
	 * If a different chip is still checked, its popup is dismissed first. A checked chip at
	 * position is enlarged and gets a new filter popup under the chip row. An unchecked chip is
	 * toggled and the popup is dismissed.
	 */
	void selectCategory(final int position) {
		if (selectedCategory != position) {
			if (((CheckTextView) categoryViews.get(selectedCategory)).isChecked()) {
				filterPopup.dismiss();
			}
		}
		// This must be set before buildFilterPopup runs, because that method reads it to choose
		// the option list.
		selectedCategory = position;
		if (((CheckTextView) categoryViews.get(position)).isChecked()) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, NWApplication.getInstance().scaleHeight(65) + 10);
			layoutParams.leftMargin = NWApplication.getInstance().scaleWidth(15);
			((CheckTextView) categoryViews.get(position)).setLayoutParams(layoutParams);
			filterPopup = buildFilterPopup();
			filterPopup.showAsDropDown(categoryLayout);
		} else {
			( (CheckTextView) categoryViews.get(position) ).toggle();
			filterPopup.dismiss();
		}
	}
	
	/**
	 * Toggles the current chip and restores the wrap-content, 50-high params, undoing the
	 * enlargement applied in selectCategory.
	 */
	final void resetCategory() {
		( (CheckTextView) categoryViews.get(selectedCategory) ).toggle();
		LinearLayout.LayoutParams layoutParams = NWApplication.getInstance().createLinearLayoutParams(-2, 50);
		layoutParams.leftMargin = NWApplication.getInstance().scaleWidth(15);
		layoutParams.bottomMargin = NWApplication.getInstance().scaleWidth(15);
		( (CheckTextView) categoryViews.get(selectedCategory) ).setLayoutParams(layoutParams);
	}
	
	/**
	 * Replaces subCategoryAdapter with a grid over the options of the category at
	 * selectedCategory. The popup is as wide as the screen, -1 (MATCH_PARENT) high and not
	 * focusable.
	 */
	private PopupWindow buildFilterPopup() {
		View wrapView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_filter, null);
		GridView gridView = (GridView) wrapView.findViewById(R.id.gridview);
		subCategoryAdapter = new FilterItemAdapter(CommodityListActivity.this, getApplicationContext(), ((Category) categories.get(selectedCategory)).getItems());
		gridView.setAdapter(subCategoryAdapter);
		gridView.setSelector(new ColorDrawable(0x00000000));
		LinearLayout cancelLayout = (LinearLayout) wrapView.findViewById(R.id.cancel_layout);
		final PopupWindow popup = new PopupWindow(wrapView, NWApplication.getInstance().getScreenWidth(), -1, false);
		cancelLayout.setOnClickListener(new DismissPopupClickListener(CommodityListActivity.this, popup));
		popup.setOnDismissListener(new PopupDismissListener2(CommodityListActivity.this));
		return popup;
	}
	
	/**
	 * Every sort case runs the same steps. It sets page to 1 and sets sortType. If the tapped
	 * button is already active it flips that button's arrow; otherwise it calls switchSort. It
	 * then clears items, dismisses any open filter popup, maps the arrow to sortOrder (down gives
	 * 2, up gives 1) and reloads. For example, a second tap on price flips its arrow, which
	 * switches sortOrder between 2 and 1.
	 */
	@Override
	public void onClick(View v) {
        switch(v.getId()) {
        	case R.id.zoom :
        		Intent intent = new Intent(CommodityListActivity.this, SearchActivity.class);
        		startActivity(intent);
        		break;
        		
        	case R.id.sort_new :
        		page = 1;
        		sortType = 1;
        		if (selectedSort == 0) {
        			sortByNew.toggleArrow();
        		} else {
        			switchSort(0);
        		}
        		items.clear();
        		// filterPopup is null until a category chip has opened one, so it is checked
        		// before use.
        		if (filterPopup != null && filterPopup.isShowing()) {
        			filterPopup.dismiss();
        		}
        		if (sortByNew.isDownArrow()) {
        			sortOrder = 2;
        			loadGoods(false);
        		} else {
        			sortOrder = 1;
        			loadGoods(false);
        		}
        		break;
        		
        	case R.id.sort_hot :
        		page = 1;
        		sortType = 2;
        		if (selectedSort == 1) {
        			sortByHot.toggleArrow();
        		} else {
        			switchSort(1);
        		}
        		if (filterPopup != null && filterPopup.isShowing()) {
        			filterPopup.dismiss();
        		}
        		items.clear();
        		if (sortByHot.isDownArrow()) {
        			sortOrder = 2;
        			loadGoods(false);
        		} else {
        			sortOrder = 1;
        			loadGoods(false);
        		}
        		break;
        		
        	case R.id.sort_price :
        		sortType = 3;
        		page = 1;
        		if (selectedSort == 2) {
        			sortByPrice.toggleArrow();
        		} else {
        			switchSort(2);
        		}
        		if (filterPopup != null && filterPopup.isShowing()) {
        			filterPopup.dismiss();
        		}
        		items.clear();
        		if (sortByPrice.isDownArrow()) {
        			sortOrder = 2;
        			loadGoods(false);
        		} else {
        			sortOrder = 1;
        			loadGoods(false);
        		}
        		break;
        		
        	case R.id.sort_points :
        		sortType = 4;
        		page = 1;
        		if (selectedSort == 3) {
        			sortByPoints.toggleArrow();
        		} else {
        			switchSort(3);
        		}
        		if (filterPopup != null && filterPopup.isShowing()) {
        			filterPopup.dismiss();
        		}
        		items.clear();
        		if (sortByPoints.isDownArrow()) {
        			sortOrder = 2;
        			loadGoods(false);
        		} else {
        			sortOrder = 1;
        			loadGoods(false);
        		}
        		break;
                
        	default :
        		break;
        }
    }
	
	/**
	 * Hides the previous button's indicator (nothing is hidden when selectedSort is -1), shows the
	 * one at position and records it.
	 */
	private void switchSort(final int position) {
		switch (selectedSort) {
			case 0 :
				sortByNew.hide();
				break;
				
			case 1 :
				sortByHot.hide();
				break;

			case 2 :
				sortByPrice.hide();
				break;
				
			case 3 :
				sortByPoints.hide();
				break;

			default :
				break;
		}
		switch (position) {
			case 0 :
				sortByNew.show();
				break;
				
			case 1 :
				sortByHot.show();
				break;

			case 2 :
				sortByPrice.show();
				break;
				
			case 3 :
				sortByPoints.show();
				break;

			default :
				break;
		}
		selectedSort = position;
	}
	
	void setRefreshing(final boolean r) {
		refreshing = r;
	}
	
	/**
	 * The request and both listeners receive the activity, so page, sortType, sortOrder and catId
	 * as set just before the call are reachable from them. Only the response listener gets the
	 * flag, and every call in this class passes false.
	 */
	void loadGoods(final boolean notifyDataSetChanged) {
		GoodsListRequest4 request = new GoodsListRequest4(CommodityListActivity.this, 
				1, 
				"http://api.vendor.example/data.api.php", 
				new GoodsListResponseListener2(CommodityListActivity.this, notifyDataSetChanged), 
				new GoodsListErrorListener(CommodityListActivity.this));
		NWApplication.getInstance().addRequest(request);
	}
	
	/**
	 * Shows a progress dialog, then queues an add-to-cart request for the product at position. The
	 * same dialog goes to both the success and error listeners.
	 */
	final void addToCart(final int position) {
		final ProgressDialog dialog = ProgressDialog.show(CommodityListActivity.this, null, "加入购物车...");
		final AddToCartRequest2 request = new AddToCartRequest2(CommodityListActivity.this, 
				1, 
				"https://api.vendor.example/dataAuth.api.php", 
				new AddCartResponseListener2(CommodityListActivity.this, dialog), 
				new CommodityListErrorListener(CommodityListActivity.this, dialog), position);
		NWApplication.getInstance().addRequest(request);
	}

}
