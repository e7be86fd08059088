package cn.valdetix.liaoning;

import cn.valdetix.liaoning.customview.OnControlListener;

/**
 * Loads the next page on onClose when loading is enabled, no load is running
 * and pages remain. onOpen and onReset do nothing.
 */
class LoadMoreListener implements OnControlListener {
    final CommodityListActivity2 activity;

    LoadMoreListener(CommodityListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
        // initialLoad acts as an in-flight guard, and loadMode is compared as the last page, so a
        // load only runs while currentPage is at most loadMode.
        if (activity.loading && !activity.initialLoad && activity.currentPage <= activity.loadMode) {
            // The guard is set before the call so that repeated onClose events cannot start a
            // second request.
            activity.initialLoad = true;
            activity.loadProducts(false, true);
        }
    }

    @Override
    public void onReset() {
    }
}
