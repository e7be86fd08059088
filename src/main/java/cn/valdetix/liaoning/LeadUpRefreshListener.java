/*
 * Ties pull gestures to lead-up paging: pulling down resets to page 1 and reloads with the refresh
 * flag, while pulling up loads the next page until pageNumber exceeds pageSize. Past that point a
 * short delayed task only ends the refresh.
 */
package cn.valdetix.liaoning;

class LeadUpRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {

    final LeadUpActivity activity;

    LeadUpRefreshListener(LeadUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        activity.pageNumber = 1;
        activity.loadList(true);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        if (activity.pageNumber <= activity.pageSize) {
            activity.loadList(false);
        } else {
            new LeadUpRefreshTask(activity).execute();
        }
    }
}
