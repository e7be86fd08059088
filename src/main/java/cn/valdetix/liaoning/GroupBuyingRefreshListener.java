package cn.valdetix.liaoning;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

class GroupBuyingRefreshListener implements m {
	final GroupBuyingActivity activity;

	GroupBuyingRefreshListener(GroupBuyingActivity act) {
		activity = act;
	}

	@Override
	public void a(e refreshView) {
		activity.pageIndex = 1;
		activity.loadData(true);
	}

	@Override
	public void b(e refreshView) {
		if (activity.pageIndex <= activity.pageCount) {
			activity.loadData(false);
		} else {
			new LoadMoreTask(activity).execute();
		}
	}
}
