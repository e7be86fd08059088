/*
 * Filters FindFragment by one article kind. The clicked kind's cate_id, which FindResponseListener
 * stored in the count field, becomes selectedIndex, and the list is reloaded.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.model.CategoryItem;

class FindKindClickListener implements View.OnClickListener {

    final FindResponseListener adapter;
    private final CategoryItem kind;

    FindKindClickListener(FindResponseListener adapter, CategoryItem item) {
        this.adapter = adapter;
        this.kind = item;
    }

    @Override
    public void onClick(View v) {
    	adapter.fragment.selectedIndex = kind.getCount();
    	adapter.fragment.loadData();
    }

}
