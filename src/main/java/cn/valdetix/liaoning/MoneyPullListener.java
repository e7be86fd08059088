package cn.valdetix.liaoning;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the balance list. It drives paging through currentPage and
 * totalPages.
 */
class MoneyPullListener implements PullToRefreshBase.OnRefreshListener2 {
    final MoneyActivity activity;

    MoneyPullListener(MoneyActivity activity) {
        this.activity = activity;
    }

    // pull down: reload from the first page
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The items are cleared before the reload because the response handler appends rows.
        this.activity.items.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.currentPage = 1;
        this.activity.requestUserAuth();
    }

    // pull up: load the next page, or just end the refresh when there is none
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // currentPage is the next page to fetch, so a value of totalPages or less means pages
        // remain.
        if (this.activity.currentPage <= this.activity.totalPages) {
            this.activity.requestUserAuth();
        } else {
            (new RefreshDelayTask(this.activity)).execute(new Void[0]);
        }

    }
}
