/*
 * Lists points records in a ListView. Each PointsItem's title, amount and date are bound into a
 * recycled available_points_item row, whose TextViews are cached in a PointsViewHolder tag.
 * getItem and getItemId return the constants null and 0, not data from the list.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.PointsItem;

import java.util.ArrayList;

public class PointsAdapter extends BaseAdapter{

	private ArrayList items;
	private Context context;
	
	public PointsAdapter(Context context,ArrayList items){
		this.items=items;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return items.size();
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
		PointsViewHolder holder=null;
		if(convertView==null){
			// Inflates with the parent's context, while the colours below come from the
			// constructor's context.
			LayoutInflater inflater=LayoutInflater.from(parent.getContext());
			holder=new PointsViewHolder(this);
			convertView=inflater.inflate(R.layout.available_points_item, null);
			holder.pointsText=(TextView)convertView.findViewById(R.id.available_points_tv);
			holder.titleText=(TextView)convertView.findViewById(R.id.commodity_title);
			holder.dateText=(TextView)convertView.findViewById(R.id.available_points_date_tv);
			convertView.setTag(holder);
		}else{
			holder=(PointsViewHolder)convertView.getTag();
		}
		holder.titleText.setText(((PointsItem)items.get(position)).getTitle());
		// A sign of 1 shows +points in the confirm_order_point colour. Any other value shows
		// -points in user_line_color; for example, sign 0 with 20 points prints -20.
		if(((PointsItem)items.get(position)).getSign()==1){
			holder.pointsText.setTextColor(context.getResources().getColor(R.color.confirm_order_point));
			holder.pointsText.setText("+"+((PointsItem)items.get(position)).getPoints());
		}else{
			holder.pointsText.setTextColor(context.getResources().getColor(R.color.user_line_color));
			holder.pointsText.setText("-"+((PointsItem)items.get(position)).getPoints());
		}
		holder.dateText.setText(((PointsItem)items.get(position)).getDate());
		return convertView;
	}

}
