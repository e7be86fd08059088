/*
 * Lists UserProfile entries in goods_listitem rows, showing the name, the zone and address, and
 * the phone number. The badge appears only for the default entry and the tag only for the chosen
 * one.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.UserProfile;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter{

	public GoodsAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.goods_listitem, null);
			// the holder attaches itself to the view as its tag
			new GoodsViewHolder(this, convertView);
		}
		// New and recycled rows both get their holder from the tag, so this depends on the
		// GoodsViewHolder constructor calling setTag.
		holder = (GoodsViewHolder) convertView.getTag();
		// Visibility is set in both branches because a recycled row may still show the badge or
		// tag of the entry it held before.
		if (((UserProfile)items.get(position)).isDefault()) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		if (((UserProfile)items.get(position)).isChosen()){
			holder.tagView.setVisibility(View.VISIBLE);
		} else {
			holder.tagView.setVisibility(View.GONE);
		}
		holder.nameView.setText(((UserProfile)items.get(position)).getName());
		// The detail line joins zone and address with a newline, giving two lines of text.
		holder.detailView.setText(((UserProfile)items.get(position)).getZone() + "\n" +((UserProfile)items.get(position)).getAddress());
		// priceView holds the phone number here.
		holder.priceView.setText(((UserProfile)items.get(position)).getPhone());
		return convertView;
	}
	private ArrayList items;
	private Context context;
}
