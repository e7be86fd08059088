/*
 * List adapter that shows DepositHistoryActivity's historyItems, one row per payment. Each row
 * comes from a recycled or newly inflated view and is filled through a ChargeItemViewHolder.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class ChargeListAdapter extends BaseAdapter {
	final DepositHistoryActivity activity;
	
	ChargeListAdapter(DepositHistoryActivity activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count reads the activity's list directly, so notifyDataSetChanged must follow every
		// change to historyItems.
		return activity.historyItems.size();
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
		ChargeItemViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(
					activity.getApplicationContext(),
					R.layout.single_charge_list_item, null);
			viewHolder = new ChargeItemViewHolder(this,
					convertView);
		}
		// The tag is read back for both new and recycled views, because the holder constructor
		// tags a freshly inflated view.
		viewHolder = (ChargeItemViewHolder) convertView.getTag();
		viewHolder.dateView.setText(activity.historyItems.get(position)
				.getPayTime());
		viewHolder.amountView.setText("+"
				+ activity.historyItems.get(position).getAmount());
		// The phone view shows getPayMethod, which ChargeListListener fills from the response's
		// mphone field.
		viewHolder.phoneView.setText(activity.historyItems.get(position)
				.getPayMethod());
		return convertView;
	}

}
