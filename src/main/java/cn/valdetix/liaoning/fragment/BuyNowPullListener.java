/*
 * Drives paging for the buy-now list. Pulling down restarts from page 1 with a fresh load, and
 * pulling up loads the next page while pages remain.
 */
package cn.valdetix.liaoning.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BuyNowPullListener
  implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
{
  final BuyNowPrepareFragment buyNowFragment;
  BuyNowPullListener(BuyNowPrepareFragment buyNowFragment1)
  {
	  buyNowFragment = buyNowFragment1;
  }

  public void onPullDownToRefresh(PullToRefreshBase refreshView)
  {
	  buyNowFragment.pageNumber = 1;
	  buyNowFragment.loadData(true);
  }

  public void onPullUpToRefresh(PullToRefreshBase refreshView)
  {
	  // Once pageNumber has passed pageSize there is nothing more to fetch, so a BuyNowPrepareTask
	  // runs instead of a load.
	  if(buyNowFragment.pageNumber <= buyNowFragment.pageSize) {
          buyNowFragment.loadData(false);
      } else {
          BuyNowPrepareTask task = new BuyNowPrepareTask(buyNowFragment);
          task.execute(new Void[0]);
      }
  }
}
