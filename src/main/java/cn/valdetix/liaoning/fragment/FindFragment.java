/*
 * Shows the article list below a category bar. onCreateView sizes and paints the title bar, wires
 * a list that can be pulled from both ends, and loads page one only when a network is reported.
 * loadData starts over from page one through FindRequest and FindResponseListener. loadFeed asks
 * for pageNumber as it stands through FindListRequest. The adapter, both requests and their
 * listeners all receive this fragment, whose package fields hold the list and paging state.
 */
package cn.valdetix.liaoning.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.ToastUtil;
import cn.valdetix.liaoning.model.ArticleItem;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 发现页面：文章列表，按分类筛选，下拉刷新、上拉加载更多。
 */
public class FindFragment extends Fragment {

	/**
	 * Shared list behind the adapter. loadData does not clear it, so clearing on reload is left to
	 * the response side.
	 */
	ArrayList<ArticleItem> items = new ArrayList<ArticleItem>();
	FindAdapter adapter;
	PullToRefreshListView listView;

	// 分类按钮区
	LinearLayout headerContainer;

	// 下一次请求的页码与总页数
	int pageNumber = 1;
	int pageCount = 0;

	// 选中的分类id，-1为全部
	int selectedIndex = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_find, null);
		LinearLayout titleLayout = (LinearLayout) view.findViewById(R.id.layout_title);
		// The height 86 goes through createLinearLayoutParams, which decides its unit.
		titleLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		headerContainer = (LinearLayout) view.findViewById(R.id.layout_find_kind);
		listView = (PullToRefreshListView) view.findViewById(R.id.list_find);
		// BOTH enables the pull-down and the pull-up gesture; both reach the same refresh
		// listener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new FindFragmentRefreshListener(this));
		adapter = new FindAdapter(this);
		listView.setAdapter(adapter);
		// Network type 0 counts as no connection. Then nothing is requested and the list stays
		// empty.
		if (NetworkUtil.getNetworkType(getActivity()) != 0) {
			loadData();
		} else {
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Start and end are paired with hide and show, which fire on fragment transactions,
			// not on pause or resume.
			StatService.onPageStart(getActivity(), "FindFragment");
		} else {
			StatService.onPageEnd(getActivity(), "FindFragment");
		}
	}

	// 从第一页重新加载
	void loadData() {
		// Only the page number is reset before the request is queued; items keep their rows.
		pageNumber = 1;
		FindRequest request = new FindRequest(this, com.android.volley.Request.Method.POST,
				"http://api.m.shop.example/data.api.php",
				new FindResponseListener(this), new FindErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}

	// 加载下一页
	void loadFeed() {
		// Sends pageNumber unchanged, so whatever handles the previous reply must have advanced
		// it.
		FindListRequest request = new FindListRequest(this, com.android.volley.Request.Method.POST,
				"http://api.m.shop.example/data.api.php",
				new FindListResponseListener(this), new FindErrorListener2(this));
		NWApplication.getInstance().addRequest(request);
	}

	int dpToPx(int dp) {
		// Scales by display density and truncates. 10 dp at density 1.5 gives 15, and 3 dp gives
		// 4.5, which the cast cuts to 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
}
