/*
 * Feeds a grid of hot categories from a list of KeyValue entries. The first time a cell is needed
 * it inflates hot_category_grid_item and caches the label in a ViewHolder tag; reused cells only
 * rebind the label to the entry's key. The list is kept by reference, not copied, so changes made
 * by its owner appear after notifyDataSetChanged.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.valdetix.liaoning.model.KeyValue;

public class CategoryAdapter extends BaseAdapter {
    final SearchActivity activity;
    private Context context;
    /**
     * Must hold only KeyValue objects, because getView casts each element.
     */
    private ArrayList items;

    public CategoryAdapter(SearchActivity searchactivity1, Context context,
                           ArrayList list) {
        super();
        activity = searchactivity1;
        items = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns nothing; CategoryItemClickListener reads activity.hotItems directly instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder searchHolder;
        // A null convertView means no recycled cell, so the item is inflated, the label is looked
        // up once and the holder is stored in the view's tag; otherwise the tag already carries
        // the holder.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent
                    .getContext());
            // Inflated with a null root, so the layout attributes on the item XML's root are not
            // applied.
            convertView = layoutInflater.inflate(
                    R.layout.hot_category_grid_item, null);
            searchHolder = new ViewHolder(this);
            searchHolder.label = (TextView) convertView
                    .findViewById(R.id.category_item_label);
            convertView.setTag(searchHolder);
        } else {
            searchHolder = (ViewHolder) convertView.getTag();
        }
        KeyValue keyValue = (KeyValue) items.get(position);
        String label = keyValue.getKey();
        searchHolder.label.setText(label);
        return convertView;
    }
}
