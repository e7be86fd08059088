/*
 * Routes FindFragment's pull gestures: pulling down calls loadData, and pulling up calls loadFeed
 * while pages remain.
 */
package cn.valdetix.liaoning.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FindFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final FindFragment fragment;

    FindFragmentRefreshListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase refreshView) {
        this.fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase refreshView) {
    	// pageNumber is the page sent in the request and grows by one after each successful reply.
    	// With pageCount 3, pages 1 to 3 are loaded, and a fourth pull runs FindRefreshTask
    	// instead.
    	if (fragment.pageNumber <= fragment.pageCount) {
            this.fragment.loadFeed();
        } else {
            new FindRefreshTask(this.fragment).execute();
        }
    }

}
