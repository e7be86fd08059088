/*
 * Each cell is the text_list_item layout, used directly as a TextView. It is inflated only when no
 * recycled cell is passed and is then given the element's key. The list is referenced, so items
 * the caller adds appear after a refresh; every element must be a KeyValue or the cast fails.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.KeyValue;

import java.util.ArrayList;

/**
 * Grid cells showing the key of each KeyValue (hot cities, hot search categories); it wraps the
 * caller's list.
 */
public class ItemTextAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;

	public ItemTextAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.text_list_item, null);
		}
		((TextView) convertView).setText(((KeyValue) items.get(position)).getKey());
		return convertView;
	}
}
