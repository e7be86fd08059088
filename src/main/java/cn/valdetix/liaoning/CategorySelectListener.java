package cn.valdetix.liaoning;

import cn.valdetix.liaoning.customview.OnPositionSelectedListener;
import cn.valdetix.liaoning.model.Property;

/**
 * Category spinner position listener. Updates selectedIndex and, when loading is
 * enabled, resets page state and triggers a full product reload (not append).
 */
class CategorySelectListener implements OnPositionSelectedListener {
    final CommodityListActivity2 activity;

    CategorySelectListener(CommodityListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        // The stored value is the property's level, not the spinner position.
        activity.selectedIndex = ((Property) activity.filterItems.get(position)).getLevel();
        if (activity.loading) {
            // Going back to page 1 with loadMode 1 limits paging until the new response sets
            // loadMode again; passing false for append replaces the list.
            activity.initialLoad = true;
            activity.currentPage = 1;
            activity.loadMode = 1;
            activity.loadProducts(false, false);
        }
    }
}
