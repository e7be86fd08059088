/*
 * Lists service entries, binding each ContactInfo's name into a recycled servicelist_item row and
 * showing a 26 by 26 icon at the top right unless the entry's type is 1. The layout params for the
 * title and icon are rebuilt on every bind, with margins passed through the application scaler's
 * scaleWidth. getItem and getItemId both return the position itself.
 */
package cn.valdetix.liaoning.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.ContactInfo;

import java.util.ArrayList;

public class ServiceListAdapter extends BaseAdapter{

	private ArrayList items;
	private Activity activity;
	
	public ServiceListAdapter(Activity activity,ArrayList items){
		this.items=items;
		this.activity=activity;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The ImageTextViewHolder stored as the row's tag keeps the icon, title and container
		// views.
		ImageTextViewHolder holder=null;
		if(convertView==null){
			holder=new ImageTextViewHolder(this);
			convertView=activity.getLayoutInflater().inflate(R.layout.servicelist_item,null);
			holder.iconView=(ImageView)convertView.findViewById(R.id.right_image_tv);
			holder.titleView=(TextView)convertView.findViewById(R.id.category_title);
			holder.container=(FrameLayout)convertView.findViewById(R.id.layout_container);
			convertView.setTag(holder);
		}else{
			holder=(ImageTextViewHolder)convertView.getTag();
		}
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// The title sits top-left, with margins of 35 on the left and 30 above and below; all
		// three go through scaleWidth, including the vertical ones.
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.leftMargin = NWApplication.getInstance().getScaler().scaleWidth(35);
		params.bottomMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
		params.topMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
		holder.titleView.setLayoutParams(params);
		holder.titleView.setText(((ContactInfo)items.get(position)).getName());//设置标题
		
		FrameLayout.LayoutParams params1=NWApplication.getInstance().createFrameLayoutParams(26, 26);
		params1.gravity = Gravity.RIGHT | Gravity.TOP;
		params1.rightMargin=NWApplication.getInstance().getScaler().scaleWidth(30);
		params1.topMargin=NWApplication.getInstance().getScaler().scaleWidth(30);
		params1.bottomMargin=NWApplication.getInstance().getScaler().scaleWidth(30);
		holder.iconView.setLayoutParams(params1);
		
		// Visibility is set in both branches because a recycled row may carry the previous entry's
		// state.
		if(((ContactInfo)items.get(position)).getType()==1){
			holder.iconView.setVisibility(View.GONE);//不可见
		}else{
			holder.iconView.setVisibility(View.VISIBLE);//可见
		}
		return convertView;
	}
	
}
