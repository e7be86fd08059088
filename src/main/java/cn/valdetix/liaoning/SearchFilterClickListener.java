/*
 * Toggles one filter row; checking it makes that Option the only selected one and restarts the
 * search.
 */
package cn.valdetix.liaoning;

import android.view.View;

import cn.valdetix.liaoning.model.Option;

class SearchFilterClickListener implements View.OnClickListener {
    private final int position;
    private final SearchFilterViewHolder holder;
    final SearchFilterAdapter adapter;

    SearchFilterClickListener(SearchFilterAdapter searchfilteradapter, SearchFilterViewHolder searchfilterviewholder, int i) {
        adapter = searchfilteradapter;
        holder = searchfilterviewholder;
        position = i;
    }

    @Override
    public void onClick(View view) {
        holder.checkBox.toggle();
        // Checking clears every other option first, so at most one stays selected; unchecking
        // clears only this one and leaves the results as they are.
        if (holder.checkBox.isChecked()) {
            for (int j = 0; j < adapter.items.size(); j++) {
                ((Option) adapter.items.get(j)).setSelected(false);
            }
            ((Option)adapter.items.get(position)).setSelected(true);
            adapter.activity.popupAdapter.notifyDataSetChanged();
            // The page index and the item list are reset before loadData, so the reload starts at
            // page 1 with the old results removed.
            adapter.activity.pageIndex = 1;
            adapter.activity.categoryItems.clear();
            adapter.activity.filterPopup.dismiss();
            adapter.activity.loadData();
        } else {
            ((Option)adapter.items.get(position)).setSelected(false);
        }
    }
}
