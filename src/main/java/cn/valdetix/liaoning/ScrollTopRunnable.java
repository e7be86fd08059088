package cn.valdetix.liaoning;

/**
 * Scrolls the activity's scroll view back to the top and re-enables loading.
 */
class ScrollTopRunnable implements Runnable {
    final CommodityListResponseListener2 holder;

    ScrollTopRunnable(CommodityListResponseListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.scrollView.scrollTo(0, 0);
        // Reopening loading and clearing initialLoad lets LoadMoreListener request the next page
        // once the list is back at the top.
        holder.activity.loading = true;
        holder.activity.initialLoad = false;
    }
}
