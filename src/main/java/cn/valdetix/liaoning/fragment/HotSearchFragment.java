/*
 * Shows hot searches as a horizontal pager with spaced pages above a grid of text items, and loads
 * them from the server when the view is built. Both lists start empty and go to their adapters at
 * once. The pager's page changes and touches on the area around it go to listeners that hold this
 * fragment. Without a network only a toast is shown; otherwise a progress dialog stays up while
 * the request runs.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.adapter.ItemTextAdapter;
import cn.valdetix.liaoning.adapter.MyPagerAdapter;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;

import java.util.ArrayList;
import android.graphics.Color;

public class HotSearchFragment extends Fragment {

	// 实例
	private static HotSearchFragment instance = null;

	ArrayList pagerItems;

	ArrayList gridItems;

	MyPagerAdapter pagerAdapter;

	ItemTextAdapter gridAdapter;

	ViewPager viewPager;

	RelativeLayout pagerLayout;

	private GridView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hot_search, null);
		// New lists are made for each view, so entries from an earlier view are dropped.
		pagerItems = new ArrayList();
		gridItems = new ArrayList();

		gridView = (GridView) view.findViewById(R.id.gridView2);
		viewPager = (ViewPager) view.findViewById(R.id.pager);
		pagerLayout = (RelativeLayout) view.findViewById(R.id.layout_pager);
		pagerAdapter = new MyPagerAdapter(getActivity(), pagerItems);
		viewPager.setAdapter(pagerAdapter);
		// The list is still empty here, so the limit is 0; ViewPager raises any limit below 1 to
		// 1.
		viewPager.setOffscreenPageLimit(pagerItems.size());
		// The page margin is given in pixels, not dp.
		viewPager.setPageMargin(20);
		viewPager.setOnPageChangeListener(new HotSearchPageChangeListener(this));

		pagerLayout.setOnTouchListener(new HotSearchTouchListener(this));
		gridAdapter = new ItemTextAdapter(getActivity(), gridItems);
		gridView.setAdapter(gridAdapter);
		// A transparent selector removes the grid's default highlight when an item is pressed.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// A network type of 0 means no request and no progress dialog, so both lists stay empty.
		if (NetworkUtil.getNetworkType(getActivity()) != 0) {
			loadData();
		} else {
			ToastUtil.makeToast(getActivity(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}

		return view;
	}

	// 加载数据
	private void loadData() {
		// The dialog can't be cancelled by the user and is passed to both listeners so either
		// outcome can close it.
		ProgressDialog dialog = ProgressDialog.show(getActivity(), null,
				"获取数据中...");
		HotSearchRequest request = new HotSearchRequest(this,
				com.android.volley.Request.Method.POST,
				"https://api.m.shop.example/data.api.php",
				new HotSearchResponseListener(this, dialog),
				new HotSearchErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

}
