/*
 * Shows a title bar with a cached bitmap background and a search entry, and a grid of categories
 * fed from items. Loading clears the grid, shows a progress dialog and sends
 * Commodity2CategoryRequest, with the dialog passed to both listeners. Without a network the
 * content is hidden and the reload text is shown; a tap on it runs loadData again.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.ToastUtil;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

/**
 * 分类页面（主界面标签1）：分类图片网格，搜索框进入搜索页。
 */
public class CommodityClassificationFragment2 extends Fragment {

	/**
	 * Raw list shared with CommodityGridAdapter; the response listener is expected to fill it and
	 * notify the adapter.
	 */
	ArrayList items = new ArrayList();
	CommodityGridAdapter adapter;

	// 分类内容区
	LinearLayout headerContainer;

	// 重新加载
	TextView titleView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_commodity_classification2, null);
		LinearLayout titleLayout = (LinearLayout) view.findViewById(R.id.layout_title);
		// The title bar is full width with a height of 86 as createLinearLayoutParams takes it.
		titleLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
		// The bitmap comes from NWApplication's cache, not from a resource.
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		view.findViewById(R.id.text_search).setOnClickListener(new CommoditySearchClickListener(this));

		headerContainer = (LinearLayout) view.findViewById(R.id.layout_category_content);
		titleView = (TextView) view.findViewById(R.id.text_reload);
		titleView.setOnClickListener(new Commodity2RetryListener(this));

		GridView gridView = (GridView) view.findViewById(R.id.grid_category);
		adapter = new CommodityGridAdapter(this, getActivity(), items);
		gridView.setAdapter(adapter);

		if (NetworkUtil.getNetworkType(getActivity()) != 0) {
			loadData();
		} else {
			// Offline start: the content is hidden and the reload text shown, the same state
			// loadData undoes.
			headerContainer.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Page timing follows show and hide only; the first display of the fragment does not
			// pass through here.
			StatService.onPageStart(getActivity(), "CommodityClassificationFragment2");
		} else {
			StatService.onPageEnd(getActivity(), "CommodityClassificationFragment2");
		}
	}

	// 获取分类列表
	void loadData() {
		// Reverses the offline or error state, so a retry shows the content area again.
		headerContainer.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.GONE);
		// The grid is emptied before the request, so old categories are not shown while loading.
		items.clear();
		adapter.notifyDataSetChanged();
		// The same dialog goes to both listeners, so either outcome can dismiss it.
		ProgressDialog dialog = ProgressDialog.show(getActivity(), null, "获取数据中...");
		Commodity2CategoryRequest request = new Commodity2CategoryRequest(this, com.android.volley.Request.Method.POST,
				"http://api.m.shop.example/data.api.php",
				new Commodity2CategoryResponseListener(this, dialog),
				new Commodity2ErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}
}
