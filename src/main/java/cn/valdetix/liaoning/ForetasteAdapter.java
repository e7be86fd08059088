/*
 * Binds activity.items to list rows using a view holder: a new row is inflated once and its views
 * are cached in a ForetasteViewHolder tag, and a recycled row reuses that holder. Each row shows
 * the name, the sell-point text and the activity time, and loads its picture through the shared
 * Volley ImageLoader.
 */
package cn.valdetix.liaoning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

class ForetasteAdapter extends BaseAdapter {

	final ForetasteActivity activity;

	ForetasteAdapter(ForetasteActivity foretasteActivity) {
		this.activity = foretasteActivity;
	}

	@Override
	public int getCount() {
		// The count follows activity.items directly, so notifyDataSetChanged must be called after
		// that list changes.
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ForetasteViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			holder = new ForetasteViewHolder(this);
			convertView = inflater.inflate(R.layout.listview_foretaste_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title_tv);
			holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.image = (ImageView) convertView.findViewById(R.id.image_iv);
			convertView.setTag(holder);
		} else {
			holder = (ForetasteViewHolder) convertView.getTag();
		}
		holder.title.getPaint().setFakeBoldText(true);
		// The Profile fields hold what ForetasteListListener stored: address holds sell_point, zip
		// code holds act_time, and city holds the picture path appended to the fixed host prefix.
		holder.title.setText(activity.items.get(position).getName());
		holder.subtitle.setText(activity.items.get(position).getAddress());
		holder.timeText.setText("活动时间：" + activity.items.get(position).getZipCode());
		// Both the loading image and the error image are empty_photo, so a row keeps the
		// placeholder until the download succeeds.
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.image, R.drawable.empty_photo,
				R.drawable.empty_photo);
		NWApplication.getInstance().getImageLoader()
				.get("http://data.m.shop.example" + activity.items.get(position).getCity(), listener);
		return convertView;
	}
}
