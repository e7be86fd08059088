/*
 * View holder for one charge-history row. It looks up the amount, phone and date text views once
 * and stores itself as the row view's tag, so a recycled view can reuse it.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.TextView;

class ChargeItemViewHolder {
    TextView dateView;
    TextView phoneView;
    TextView amountView;
    final ChargeListAdapter adapter;
    public ChargeItemViewHolder(ChargeListAdapter adapter,View convertView) {
    	this.adapter = adapter;
		amountView=(TextView)convertView.findViewById(R.id.single_charge_price);
		phoneView=(TextView)convertView.findViewById(R.id.single_charge_phone);
		dateView=(TextView)convertView.findViewById(R.id.single_charge_date);
		
		convertView.setTag(this);
	}
	
}
