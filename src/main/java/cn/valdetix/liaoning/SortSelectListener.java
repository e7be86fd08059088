package cn.valdetix.liaoning;

import cn.valdetix.liaoning.customview.OnPositionSelectedListener;

/**
 * Sort spinner position listener. Updates filterType and, when loading is enabled,
 * resets the page and triggers a reload.
 */
class SortSelectListener implements OnPositionSelectedListener {
    final CommodityListActivity2 activity;

    SortSelectListener(CommodityListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        // The spinner position is sent as-is as sort_type in GoodsListRequest2, so the order of
        // the entries is part of the request format.
        activity.filterType = position;
        if (activity.loading) {
            activity.initialLoad = true;
            activity.currentPage = 1;
            activity.loadMode = 1;
            activity.loadProducts(false, false);
        }
    }
}
