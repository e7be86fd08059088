/*
 * Drives paging of the recommendation list through BuyerRecommendActivity's page and pageSize
 * fields, which BuyerRecommendRequest reads and the response listener advances.
 */
package cn.valdetix.liaoning;

/**
 * Pull handlers: onPullDownToRefresh refreshes from page one; onPullUpToRefresh loads the next page
 * or, past the last one, waits and ends the refresh.
 */
class BuyerRecommendRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {

    final BuyerRecommendActivity activity;

    BuyerRecommendRefreshListener(BuyerRecommendActivity paramBuyerRecommendActivity)
    {
        this.activity = paramBuyerRecommendActivity;
    }

    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase paramPullToRefreshBase)
    {
        // pageSize is reset to 1 so the first pull-up after a refresh still loads; the response
        // then replaces it with page_count.
        this.activity.page = 1;
        this.activity.pageSize = 1;
        // Items are cleared and the adapter notified before loading, so old rows disappear at
        // once.
        this.activity.items.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadData();
    }

    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase paramPullToRefreshBase)
    {
        // Example: with page_count 3, successful loads move page from 1 up to 4; at 4 a pull-up
        // only runs the one-second task that ends the refresh.
        if (this.activity.page <= this.activity.pageSize)
        {
            this.activity.loadData();
        }
        else
        {
            BuyerRecommendLoadMoreTask localLoadMoreTask = 
            		new BuyerRecommendLoadMoreTask(this.activity);
            Void[] arrayOfVoid = new Void[0];
            localLoadMoreTask.execute(arrayOfVoid);
        }
    }
}
