/*
 * Pull-to-refresh handler for the goods list: pulling down reloads from page 1, and pulling up
 * loads more while the page counter has not passed the server's page count.
 */
package cn.valdetix.liaoning;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final CommodityListActivity activity;

    GoodsListRefreshListener(CommodityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Passing true makes the load replace the current items instead of appending to them.
        activity.page = 1;
        activity.loadGoods(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page rises by one after each successful load; with page_count 3, pulls after the first
        // page load while page is 2 or 3, and at 4 the indicator just closes after a delay.
        if (activity.page <= activity.pageSize) {
            activity.loadGoods(false);
        } else {
            // no more pages: just end the refresh after a short delay
            new DelayRefreshTask(activity)
                    .execute(new Void[0]);
        }
    }
}
