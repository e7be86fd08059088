/*
 * Shows PayRecordItem entries in the available_points_item row layout, with the remark, a signed
 * amount and the pay time. It keeps the caller's raw ArrayList by reference and casts each element
 * to PayRecordItem, so the list must hold only that type or getView throws ClassCastException.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.PayRecordItem;

import java.util.ArrayList;

/**
 * List of balance records in the points row layout; pay type 1 (money in) shows the amount with
 * "+", any other type with "-".
 */
public class BalanceRecordAdapter extends BaseAdapter{

	private ArrayList items;
	private Context context;
	
	public BalanceRecordAdapter(Context context,ArrayList items){
		this.items=items;
		this.context=context;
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
		if(convertView==null){
			// The row is inflated from the parent's context, while the colors come from the
			// context given to the constructor.
			convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.available_points_item, null);
		}
		PayRecordItem item=(PayRecordItem)items.get(position);
		TextView amountText=(TextView)convertView.findViewById(R.id.available_points_tv);
		((TextView)convertView.findViewById(R.id.commodity_title)).setText(item.getRemark());
		// The sign comes only from the pay type: type 1 gives "+" followed by the amount in
		// confirm_order_point, and any other type, such as 0 or 2, gives "-" followed by the
		// amount in user_line_color.
		if(item.getPayType()==1){
			amountText.setTextColor(context.getResources().getColor(R.color.confirm_order_point));
			amountText.setText("+"+item.getAmount());
		}else{
			amountText.setTextColor(context.getResources().getColor(R.color.user_line_color));
			amountText.setText("-"+item.getAmount());
		}
		((TextView)convertView.findViewById(R.id.available_points_date_tv)).setText(item.getPayTime());
		return convertView;
	}

}
