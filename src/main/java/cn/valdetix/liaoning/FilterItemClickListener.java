/*
 * Handles a tap on a filter option row and gives single-choice selection within the adapter's
 * list.
 */
package cn.valdetix.liaoning;

import android.view.View;

import cn.valdetix.liaoning.model.Option;

class FilterItemClickListener implements View.OnClickListener {
    final FilterItemAdapter adapter;

    private final FilterViewHolder holder;

    private final int index;

    FilterItemClickListener(FilterItemAdapter adapter, FilterViewHolder holder,
            int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The check mark is toggled first, and its new state decides which branch runs.
        holder.checkBox.toggle();
        // Unchecking only clears this option's flag and triggers no reload.
        if (holder.checkBox.isChecked()) {
            for (int i = 0; i < adapter.items.size(); i++) {
                ((Option) adapter.items.get(i)).setSelected(false);
            }

            ((Option) adapter.items.get(index)).setSelected(true);
            adapter.activity.subCategoryAdapter.notifyDataSetChanged();

            // A new filter restarts at page 1 with an empty list, then the popup closes and goods
            // load again.
            adapter.activity.page = 1;
            // Items are cleared here because loadGoods is called with false, which appends.
            adapter.activity.items.clear();
            adapter.activity.filterPopup.dismiss();
            adapter.activity.loadGoods(false);
        } else {
            ((Option) adapter.items.get(index)).setSelected(false);
        }
    }
}
