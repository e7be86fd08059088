/*
 * Builds each tag as a bare centred TextView in code, with no layout, and reuses a recycled one as
 * it is. The text comes from the Product's unit and the background from isSelected, so changing a
 * Product's selection and refreshing the adapter repaints the tags.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.Product;

import java.util.ArrayList;

/**
 * Specification tags of the goods popup: one tag per option (its name in unit), the selected one
 * drawn highlighted.
 */
public class FilterTagAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Product> items;

	public FilterTagAdapter(Context context, ArrayList<Product> items) {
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
	public View getView(int position, View view, ViewGroup parent) {
		// Recycled views can only be TextViews made below, so this cast holds.
		TextView tag = (TextView) view;
		if (tag == null) {
			tag = new TextView(context);
			tag.setGravity(Gravity.CENTER);
		}
		Product item = items.get(position);
		tag.setText(item.getUnit());
		tag.setBackgroundResource(item.isSelected() ? R.drawable.btn_red_color
				: R.drawable.btn_white_color);
		return tag;
	}
}
