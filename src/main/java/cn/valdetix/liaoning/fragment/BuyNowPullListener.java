package cn.valdetix.liaoning.fragment;

import com.handmark.pulltorefresh.library.e;

/**
 * Pull listener for BuyNowPrepareFragment. Pull-down resets to page 1. Pull-up loads the next page
 * while pages remain.
 */
class BuyNowPullListener
  implements com.handmark.pulltorefresh.library.m
{
  final BuyNowPrepareFragment buyNowFragment;
  BuyNowPullListener(BuyNowPrepareFragment buyNowFragment1)
  {
	  buyNowFragment = buyNowFragment1;
  }

  public void a(e refreshView)
  {
	  buyNowFragment.pageNumber = 1;
	  buyNowFragment.loadData(true);
  }

  public void b(e refreshView)
  {
	  // Once pageNumber passes pageSize, no request is made. The task only ends the refresh state.
	  if(buyNowFragment.pageNumber <= buyNowFragment.pageSize) {
          buyNowFragment.loadData(false);
      } else {
          BuyNowPrepareTask task = new BuyNowPrepareTask(buyNowFragment);
          task.execute(new Void[0]);
      }
  }
}
