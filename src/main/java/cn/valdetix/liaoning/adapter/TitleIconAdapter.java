/*
 * Inflates servicelist_item only when no recycled row is passed and rewrites just its
 * category_title text with the element's key, so the rest of the layout stays as inflated.
 * Elements must be KeyValue, and getCount reads the caller's list live.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.KeyValue;

import java.util.ArrayList;

/**
 * List of KeyValue rows: the key as title, with the arrow icon of servicelist_item.
 */
public class TitleIconAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;

	public TitleIconAdapter(Context context, ArrayList items) {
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
			convertView = View.inflate(context, R.layout.servicelist_item, null);
		}
		// No holder is kept, so this lookup runs on every bind.
		TextView titleView = (TextView) convertView.findViewById(R.id.category_title);
		titleView.setText(((KeyValue) items.get(position)).getKey());
		return convertView;
	}
}
