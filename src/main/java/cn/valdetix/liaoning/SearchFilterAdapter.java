/*
 * Lists filter Options from the given list in SearchResultActivity's filter popup, with one row
 * per option showing its name and a check box that mirrors its selected flag. Clicks go to
 * SearchFilterClickListener, which changes the same Option objects and reloads the search.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.valdetix.liaoning.model.Option;

class SearchFilterAdapter extends BaseAdapter {


    private Context context;
    ArrayList items;
    final SearchResultActivity activity;

    public SearchFilterAdapter(SearchResultActivity searchresultactivity, Context context1, ArrayList arraylist) {
        activity = searchresultactivity;
        items = arraylist;
        context = context1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        SearchFilterViewHolder holder;

        View rowView = view;
        if (null == view) {
            rowView = View.inflate(context, R.layout.search_filter_item, null);
            // The holder constructor stores itself as the row's tag, so the getTag call below
            // finds it for new and recycled rows alike.
            new SearchFilterViewHolder(this, rowView);
        }
        holder = (SearchFilterViewHolder)rowView.getTag();
        holder.nameView.setText(((Option)items.get(i)).getName());
        if (((Option)items.get(i)).isSelected())
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);
        // A new listener on each bind keeps a recycled row tied to its current index.
        holder.layout.setOnClickListener(new SearchFilterClickListener(this, holder, i));
        return rowView;
    }
}
