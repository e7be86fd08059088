/*
 * List adapter for the options of one filter group. Each row shows an Option's name and a check
 * mark that mirrors its selected flag. Each bind attaches a fresh click listener carrying the row
 * index, so the selection logic lives in FilterItemClickListener and works on this adapter's items
 * list.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.valdetix.liaoning.model.Option;

class FilterItemAdapter extends BaseAdapter {
    final CommodityListActivity activity;

    /**
     * Raw list whose elements are cast to Option wherever they are bound or clicked.
     */
    ArrayList items;

    private Context context;

    public FilterItemAdapter(CommodityListActivity activity, Context context,
            ArrayList newItems) {
        this.activity = activity;
        this.items = newItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View v, ViewGroup parent) {
        if (v == null) {
            v = View.inflate(context, R.layout.item_filter, null);
            // The holder stores itself as the view's tag, which the getTag cast below depends on.
            new FilterViewHolder(this, v);
        }
        FilterViewHolder holder = (FilterViewHolder) v.getTag();

        holder.nameView.setText(((Option) items.get(index)).getName());

        // Both branches set the state because a recycled row keeps the previous row's check mark.
        if (((Option) items.get(index)).isSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // A new listener on each bind keeps the index matched to the row a recycled view now
        // shows.
        holder.container.setOnClickListener(new FilterItemClickListener(this,
                holder, index));
        return v;
    }
}
