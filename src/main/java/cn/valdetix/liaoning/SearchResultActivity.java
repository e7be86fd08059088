/*
 * Search results screen: it receives a keyword through the "keyWord" intent extra, shows it in the
 * search box, and on creation queues a GoodsListRequest when a network is present. A row of toggle
 * labels, one per Category in filterGroups, opens a drop-down popup of that category's options,
 * and selectedIndex ties together the label, its Category and the popup built from it.
 * collectSelectedKeywords joins the chosen option values, saveHistory writes to the HistoryStore
 * that SearchActivity opens under the same name, and addToCart queues an AddCartRequest for one
 * product code.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.MyPagerAdapter;
import cn.valdetix.liaoning.customview.CheckTextView;
import cn.valdetix.liaoning.model.Category;
import cn.valdetix.liaoning.model.Option;
import cn.valdetix.liaoning.util.HistoryStore;
import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;
import android.graphics.Color;

public class SearchResultActivity extends StatActivity {

	ViewPager pager;
	RelativeLayout pagerContainer;
	ArrayList pageViews;
	MyPagerAdapter pagerAdapter;

	private ListView resultList;
	SearchResultAdapter resultAdapter;
	ArrayList categoryItems;

	FrameLayout listContainer;

	PopupWindow filterPopup;

	private TextView searchButton;

	ArrayList filterGroups;
	LinearLayout filterBar;

	ArrayList filterViews;
	EditText keywordInput;
	SearchFilterAdapter popupAdapter;

	LinearLayout topBar;
	LinearLayout bottomBar;
	String keyWord;
	private HistoryStore historyStore;
	/**
	 * Position in filterViews and filterGroups of the label last passed to selectFilter;
	 * createFilterPopup and resetSelectedFilter both act on this position.
	 */
	private int selectedIndex = 0;

	/**
	 * Package-private, like hasMore, so other classes in this package can read and change them;
	 * both start at 1.
	 */
	int pageIndex = 1;
	int pageCount = 1;

	boolean hasMore = true;

	/**
	 * Starts false and is written after that only through setLoading.
	 */
	private boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		historyStore = new HistoryStore(getApplicationContext(),
				"ValdeTixHistory");
		keyWord = getIntent().getStringExtra("keyWord");
		categoryItems = new ArrayList();
		filterViews = new ArrayList();
		pageViews = new ArrayList();
		filterGroups = new ArrayList();
		LinearLayout layout = (LinearLayout) findViewById(R.id.bar);
		LinearLayout.LayoutParams params = NWApplication.getInstance()
				.createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86);
		layout.setLayoutParams(params);
		layout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));
		ImageView backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
		keywordInput = (EditText) findViewById(R.id.et_search_input);
		Drawable drawable = getResources().getDrawable(
				R.drawable.header_text_icon_search_gray);
		drawable.setBounds(0, 0, NWApplication.getInstance().scaleWidth(44),
				NWApplication.getInstance().scaleHeight(38));
		keywordInput.setCompoundDrawables(drawable, null, null, null);
		keywordInput.setCompoundDrawablePadding(NWApplication.getInstance()
				.scaleHeight(10));
		params = NWApplication.getInstance().createLinearLayoutParams(400,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		params.rightMargin = NWApplication.getInstance().scaleHeight(30);
		params.leftMargin = NWApplication.getInstance().scaleHeight(30);
		keywordInput.setLayoutParams(params);
		keywordInput.setPadding(NWApplication.getInstance().scaleHeight(6),
				NWApplication.getInstance().scaleHeight(6), 0,
				NWApplication.getInstance().scaleHeight(6));
		keywordInput.setText(keyWord);
		searchButton = (TextView) findViewById(R.id.btn_search);
		filterBar = (LinearLayout) findViewById(R.id.layout_filter);
		listContainer = (FrameLayout) findViewById(R.id.layout_list);
		params = NWApplication.getInstance().createLinearLayoutParams(
				LayoutParams.MATCH_PARENT, 80);
		listContainer.setLayoutParams(params);
		resultList = (ListView) findViewById(R.id.lv_result);
		resultAdapter = new SearchResultAdapter(this, this);
		resultList.setAdapter(resultAdapter);
		resultList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		bottomBar = (LinearLayout) findViewById(R.id.layout_bottom_bar);
		topBar = (LinearLayout) findViewById(R.id.layout_top_bar);
		pager = (ViewPager) findViewById(R.id.pager);
		pagerContainer = (RelativeLayout) findViewById(R.id.layout_pager);
		pagerAdapter = new MyPagerAdapter(this, pageViews);
		pager.setAdapter(pagerAdapter);
		pager.setOffscreenPageLimit(pageViews.size());
		pager.setPageMargin(20);
		pager.setOnPageChangeListener(new SearchResultPageChangeListener(this));
		pagerContainer.setOnTouchListener(new ResultTouchListener(this));
		ImageView logoView = (ImageView) findViewById(R.id.iv_login_logo);
		RelativeLayout.LayoutParams logoParams = NWApplication.getInstance()
				.createRelativeLayoutParams(140, 116);
		logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		logoParams.topMargin = NWApplication.getInstance().scaleHeight(130);
		logoParams.bottomMargin = NWApplication.getInstance().scaleHeight(50);
		logoView.setLayoutParams(logoParams);
		findViewById(R.id.layout_empty).setOnClickListener(
				new HomeClickListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		// A network type of 0 is taken as no connection: nothing is requested and only a toast is
		// shown.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			loadData();
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Rebuilds the label row from filterGroups: existing child views are removed first, and each
	 * label starts unchecked with a height of 50 through createLinearLayoutParams. Its listener
	 * gets the loop index i, the Category's position in filterGroups, which selectFilter later
	 * uses to find both the label and its options.
	 */
	final void buildFilterViews() {
		filterBar.removeAllViews();
		filterBar.setPadding(0, NWApplication.getInstance().scaleHeight(15), 0,
				0);
		for (int i = 0; i < filterGroups.size(); i++) {
			CheckTextView textView = new CheckTextView(
					getApplicationContext());
			textView.setPadding(NWApplication.getInstance().scaleHeight(30),
					NWApplication.getInstance().scaleHeight(8),
					NWApplication.getInstance().scaleHeight(30), 0);
			textView.setText(((Category) filterGroups.get(i)).getName());
			textView.setChecked(false);
			textView.setTextSize(14.0f);
			textView.setTextColor(0xff757575);
			filterBar.addView(textView);
			LinearLayout.LayoutParams params = NWApplication.getInstance()
					.createLinearLayoutParams(LayoutParams.WRAP_CONTENT, 50);
			params.leftMargin = NWApplication.getInstance().scaleHeight(15);
			params.bottomMargin = NWApplication.getInstance().scaleHeight(15);
			textView.setLayoutParams(params);
			filterViews.add(textView);
			textView.setOnClickListener(new ToggleClickListener(this, textView,
					i));
		}
	}

	// Joins the values of all selected options with commas.
	final String collectSelectedKeywords() {
		// Options are visited group by group in filterGroups order, and a comma is added only once
		// the string is non-empty; selected values "a" in the first group and "b", "c" in the
		// second give "a,b,c", and no selection gives an empty string.
		String keywords = "";
		for (int i = 0; i < filterGroups.size(); i++) {
			for (int j = 0; j < ((Category) filterGroups.get(i)).getItems()
					.size(); j++) {
				if (((Option) ((Category) filterGroups.get(i)).getItems().get(j))
						.isSelected()) {
					if (keywords.length() == 0) {
						keywords = new StringBuilder(String.valueOf(keywords))
								.append(
										((Option) ((Category) filterGroups
												.get(i)).getItems().get(j))
												.getValue()).toString();
					} else {
						keywords = new StringBuilder(String.valueOf(keywords))
								.append(",")
								.append(
										((Option) ((Category) filterGroups
												.get(i)).getItems().get(j))
												.getValue()).toString();
					}
				}
			}
		}
		return keywords;
	}

	/**
	 * Closes the open popup when moving to a different label while the previous one is still
	 * checked, then records index. A checked label is made taller and a fresh popup for its
	 * Category opens under filterBar; an unchecked one is toggled and the popup dismissed.
	 * Example: label 0 open, then 2 passed in while checked: popup 0 is dismissed, selectedIndex
	 * becomes 2, and a popup for group 2 opens.
	 */
	void selectFilter(int index) {
		if (selectedIndex != index
				&& ((CheckTextView) filterViews.get(selectedIndex))
						.isChecked()) {
			filterPopup.dismiss();
		}
		// Must be set before createFilterPopup runs, since that method reads the options of
		// filterGroups.get(selectedIndex).
		selectedIndex = index;
		if (((CheckTextView) filterViews.get(index)).isChecked()) {
			// Built with the plain constructor, so only the 65 is scaled and the extra 10 is raw
			// pixels.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					NWApplication.getInstance().scaleHeight(65) + 10);
			params.leftMargin = NWApplication.getInstance().scaleWidth(15);
			((CheckTextView) filterViews.get(index))
					.setLayoutParams(params);
			filterPopup = createFilterPopup();
			filterPopup.showAsDropDown(filterBar);
		} else {
			((CheckTextView) filterViews.get(index)).toggle();
			filterPopup.dismiss();
		}
	}

	/**
	 * Flips the label at selectedIndex and restores the height of 50 it had from buildFilterViews,
	 * undoing the taller layout set by selectFilter.
	 */
	final void resetSelectedFilter() {
		((CheckTextView) filterViews.get(selectedIndex)).toggle();
		LinearLayout.LayoutParams params = NWApplication.getInstance()
				.createLinearLayoutParams(LayoutParams.WRAP_CONTENT, 50);
		params.leftMargin = NWApplication.getInstance().scaleWidth(15);
		params.bottomMargin = NWApplication.getInstance().scaleWidth(15);
		((CheckTextView) filterViews.get(selectedIndex))
				.setLayoutParams(params);
	}

	/**
	 * Each call inflates a new popup whose grid adapter holds the item list of the Category at
	 * selectedIndex, so the options shown always belong to that group.
	 */
	private PopupWindow createFilterPopup() {
		View view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.layout_popup_filter, null);
		GridView items = (GridView) view.findViewById(R.id.gv_items);
		popupAdapter = new SearchFilterAdapter(this, getApplicationContext(),
				((Category) filterGroups.get(selectedIndex)).getItems());
		items.setAdapter(popupAdapter);
		items.setSelector(new ColorDrawable(Color.TRANSPARENT));
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.btn_ok);
		// Full screen width, MATCH_PARENT height, and false for focusable, so the popup does not
		// take key focus from the activity; the OK button's listener is given the popup, and
		// PopupDismissListener hears of every close.
		PopupWindow popup = new PopupWindow(view,
				NWApplication.getInstance().getScreenWidth(),
				LayoutParams.MATCH_PARENT, false);
		layout.setOnClickListener(new FilterConfirmClickListener(this, popup));
		popup.setOnDismissListener(new PopupDismissListener(this));
		return popup;
	}

	void setLoading(boolean flag) {
		loading = flag;
	}

	final void loadData() {
		// The three-argument show makes a dialog the user cannot cancel with Back; the request is
		// built with this activity, and the same dialog goes to both the response and the error
		// listener.
		ProgressDialog dialog = ProgressDialog.show(
				SearchResultActivity.this, null, "获取数据中...");
		GoodsListRequest request = new GoodsListRequest(this, 1,
				"http://api.m.shop.example/data.api.php", new GoodsListResponseListener(this,
						dialog), new SearchResultErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	final void addToCart(int productCode) {
		ProgressDialog dialog = ProgressDialog.show(
				SearchResultActivity.this, null, "加入购物车...");
		// productCode is handed to the request as is; success goes to AddCartResponseListener and
		// failure to ErrorResponseListener, both holding the dialog.
		AddCartRequest request = new AddCartRequest(this, 1,
				"https://api.m.shop.example/dataAuth.api.php", new AddCartResponseListener(this,
						dialog), new ErrorResponseListener(this, dialog),
				productCode);
		NWApplication.getInstance().addRequest(request);
	}

	// Appends the keywords to the history unless they are already stored.
	void saveHistory(String keywords) {
		// flag stays true only if no stored entry is equal to keywords by equals, so near matches
		// still count as new.
		boolean flag = true;
		for (int i = 0; i < historyStore.size(); i++) {
			if (historyStore.get(i).equals(keywords)) {
				flag = false;
				break;
			}
		}
		// The new entry takes index size and only then does size grow by one, keeping entries at 0
		// to size-1 where SearchActivity.refreshHistory reads them; with 3 entries a new term goes
		// to index 3 and size becomes 4, while a term already stored leaves the store unchanged.
		if (flag) {
			historyStore.put(keywords, historyStore.size());
			historyStore.setSize(1 + historyStore.size());
		}
	}
}
