/*
 * Binds UserProfile entries into address_list_item rows for the address list screens. The list is
 * held by reference and never copied, so the owning activity changes it and then calls
 * notifyDataSetChanged. getItemId is simply the row position.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.UserProfile;

import java.util.List;

/**
 * Rows of the delivery address lists: name, phone, area and address, the default tag and the mark
 * of the chosen address. It wraps the caller's list.
 */
public class AddressAdapter extends BaseAdapter {

	private Context context;
	private List<UserProfile> items;

	public AddressAdapter(Context context, List<UserProfile> items) {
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
		// Views are reused when one is passed in, so every field is set on each call, including
		// both visibilities; otherwise a recycled row would show the previous address's marks.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.address_list_item, null);
		}
		// The zone and address text below are joined with no separator, so zone "East" and address
		// "5 Main St" appear as "East5 Main St".
		UserProfile address = items.get(position);
		((TextView) convertView.findViewById(R.id.name_text)).setText(address.getName());
		((TextView) convertView.findViewById(R.id.tel_text)).setText(address.getPhone());
		((TextView) convertView.findViewById(R.id.addr_text)).setText(address.getZone()
				+ address.getAddress());
		convertView.findViewById(R.id.vip).setVisibility(
				address.isDefault() ? View.VISIBLE : View.GONE);
		// The chosen mark uses INVISIBLE, which keeps its space, while the default tag uses GONE,
		// which gives its space up.
		convertView.findViewById(R.id.yes).setVisibility(
				address.isChosen() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
