/*
 * Pull-down resets pageIndex to 1 and reloads with refresh set to true. Pull-up requests the next
 * page while pageIndex has not passed pageCount. Past the last page, it only runs LoadMoreTask so
 * the refresh state still ends.
 */
package cn.valdetix.liaoning;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GroupBuyingRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final GroupBuyingActivity activity;

	GroupBuyingRefreshListener(GroupBuyingActivity act) {
		activity = act;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.pageIndex = 1;
		activity.loadData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// For example, with pageCount 3, a pageIndex of 4 means every page has been loaded.
		if (activity.pageIndex <= activity.pageCount) {
			activity.loadData(false);
		} else {
			new LoadMoreTask(activity).execute();
		}
	}
}
