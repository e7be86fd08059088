/*
 * Each row is text_list_item, used directly as a TextView. It is inflated only when no recycled
 * row is passed and is then given the element's text. The list is referenced, not copied, so new
 * keywords appear after notifyDataSetChanged; a non-String element makes the cast fail.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;

import java.util.ArrayList;

/**
 * One line of text per row (the search history's keywords); it wraps the caller's list of Strings.
 */
public class TextListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;

	public TextListAdapter(Context context, ArrayList items) {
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
		((TextView) convertView).setText((String) items.get(position));
		return convertView;
	}
}
