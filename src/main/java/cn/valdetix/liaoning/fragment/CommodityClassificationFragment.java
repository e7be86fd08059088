/*
 * Loads the categories with one request and a progress dialog. The response listener is then
 * expected to call initTabs, which builds the left tabs from NWApplication's order list. switchTab
 * swaps in a GoodsFragment for the chosen index, and the text_reload view retries the load.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.customview.ItemTitleTextView;
import cn.valdetix.liaoning.model.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版分类页面：左侧为一级分类，右侧为所选分类的二级分类。
 */
public class CommodityClassificationFragment extends Fragment {

	int selectedIndex = 0;
	List<ItemTitleTextView> tabViews = new ArrayList<ItemTitleTextView>();
	private LinearLayout tabLayout;

	// 分类内容区
	View goodsContainer;

	// 重新加载
	TextView titleView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_commodity_classification, null);
		goodsContainer = view.findViewById(R.id.layout_category_goods);
		tabLayout = (LinearLayout) view.findViewById(R.id.layout_category_tabs);
		titleView = (TextView) view.findViewById(R.id.text_reload);
		// A tap on the reload text runs the same load again.
		titleView.setOnClickListener(new CommodityClassificationRetryListener(this));
		// Runs every time the view is created, so returning to the fragment reloads the data.
		loadData();
		return view;
	}

	void loadData() {
		ProgressDialog dialog = ProgressDialog.show(getActivity(), null, "获取数据中...");
		CommodityCategoryRequest request = new CommodityCategoryRequest(this, com.android.volley.Request.Method.POST,
				"http://api.m.shop.example/data.api.php",
				new CommodityCategoryResponseListener(this, dialog),
				new CommodityClassificationErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	// 按分类列表建立左侧标签，并显示第一个分类
	void initTabs() {
		// Cleared first so a reload does not add a second set of tabs.
		tabLayout.removeAllViews();
		tabViews.clear();
		// The list is raw; each entry is cast to Section for its name.
		ArrayList sections = NWApplication.getInstance().getOrderList();
		for (int i = 0; i < sections.size(); i++) {
			ItemTitleTextView tab = new ItemTitleTextView(getActivity());
			tab.setText(((Section) sections.get(i)).getName());
			// Each tab fills the width at a height of 90 as createLinearLayoutParams takes it.
			tab.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 90));
			// Each listener holds its tab's index, which is also its index in tabViews.
			tab.setOnClickListener(new CommodityCategoryClickListener(this, i));
			tabLayout.addView(tab);
			tabViews.add(tab);
		}
		// With no categories no tab is marked and no child fragment is shown.
		if (tabViews.size() > 0) {
			selectedIndex = 0;
			// toggle marks the first tab as selected to match selectedIndex 0.
			tabViews.get(0).toggle();
			// The tag is the index as text, "0" for the first tab.
			switchTab("0", 0);
		}
	}

	// 右侧显示第index个分类的二级分类
	void switchTab(String tag, int index) {
		GoodsFragment fragment = new GoodsFragment();
		fragment.position = index;
		// replace leaves only one child fragment in the container. Allowing state loss keeps a
		// commit that comes after the state is saved, such as one from a late response, from
		// throwing.
		getChildFragmentManager().beginTransaction().replace(R.id.layout_category_items, fragment, tag).commitAllowingStateLoss();
	}
}
