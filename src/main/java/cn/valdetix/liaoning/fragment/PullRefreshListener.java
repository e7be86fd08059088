/*
 * Pull-down resets paging to page 1 and reloads with refresh on. Pull-up loads the next page only
 * while page has not passed pageIndex; otherwise DelayTask just ends the refresh indicator after a
 * short wait.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final HistorySearchFragment fragment;

	PullRefreshListener(HistorySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page = 1;
		fragment.loadData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (fragment.page <= fragment.pageIndex) {
			fragment.loadData(false);
		} else {
			new DelayTask(fragment).execute();
		}
	}
}
