/*
 * Feeds a caller-owned list of Profile records into listview_my_foretaste_item rows. getView takes
 * the EventViewHolder from a recycled row's tag or builds one on first inflation. It then writes
 * the name, the address, a time line and a status label chosen by level. Last, it asks the
 * application's shared Volley ImageLoader for the picture, whose path from getCity is appended to
 * a fixed host.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.Profile;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

/**
 * The user's trial applications. Rows are Profiles filled as ForetasteListListener2 fills them:
 * name, zip code = act_time, city = pic, address = sell_point, level = the application's status.
 */
public class EventListAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;

	/**
	 * The list is held by reference without copying, and every element must be a Profile.
	 */
	public EventListAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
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
		EventViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_my_foretaste_item, null);
			holder = new EventViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.title_tv);
			holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.stateText = (TextView) convertView.findViewById(R.id.state_tv);
			holder.image = (ImageView) convertView.findViewById(R.id.image_iv);
			convertView.setTag(holder);
		} else {
			holder = (EventViewHolder) convertView.getTag();
		}
		Profile event = (Profile) items.get(position);
		holder.title.setText(event.getName());
		holder.subtitle.setText(event.getAddress());
		holder.timeText.setText("活动时间：" + event.getZipCode());
		// the states of try_eat_info: 2 applied, 3 approved, 4 received and to be reviewed, 5 reviewed
		switch (event.getLevel()) {
		case 2:
			holder.stateText.setText("已报名，等待审核");
			break;
		case 3:
			holder.stateText.setText("已通过审核，等待收货");
			break;
		case 4:
			holder.stateText.setText("待评价");
			break;
		case 5:
			holder.stateText.setText("已评价");
			break;
		// Any level outside 2 to 5 clears the label, which also wipes the text a recycled row
		// still carries.
		default:
			holder.stateText.setText("");
			break;
		}
		// Volley's listener shows empty_photo while the request is pending and also on error; the
		// cached or downloaded bitmap then replaces it.
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.image, R.drawable.empty_photo,
				R.drawable.empty_photo);
		NWApplication.getInstance().getImageLoader().get("http://data.m.shop.example" + event.getCity(), listener);
		return convertView;
	}
}
