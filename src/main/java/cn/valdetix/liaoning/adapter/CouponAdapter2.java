package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.GiftCard;

import java.util.ArrayList;

/**
 * Adapter for a list of GiftCard rows; items must hold only GiftCard objects, since every getView
 * casts each element to GiftCard.
 */
public class CouponAdapter2 extends BaseAdapter{
	
	public CouponAdapter2(Context context, ArrayList items) {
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
		CouponViewHolder2 holder;
		// A recycled view already carries its holder as tag, so inflation, lookups and layout
		// params run only for fresh views.
		if (convertView == null) {
			LayoutInflater inflator = LayoutInflater.from(parent.getContext());
			holder = new CouponViewHolder2(this);
			convertView = inflator.inflate(R.layout.couponview, null);
			holder.container = (LinearLayout)convertView.findViewById(R.id.container);
			// Sizes go through NWApplication scaling so the 600 by 150 card and its margins track
			// the screen rather than raw pixels.
			LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(600, 150);
			params.leftMargin = NWApplication.getInstance().scaleHeight(20);
			params.topMargin = NWApplication.getInstance().scaleHeight(10);
			params.bottomMargin = NWApplication.getInstance().scaleHeight(10);
			holder.container.setLayoutParams(params);
			holder.container.setPadding(0, NWApplication.getInstance().scaleHeight(10), 0, 0);
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			holder.priceView = (TextView)convertView.findViewById(R.id.price);
			holder.expiryView = (TextView)convertView.findViewById(R.id.expirydate);
			defaultTitleColors = holder.titleView.getTextColors();
			defaultPriceColors = holder.priceView.getTextColors();
			defaultExpiryColors = holder.expiryView.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder2) convertView.getTag();
		}
		// When the status is 0 the card is drawn greyed out with the deferred background; otherwise
		// isSelected() picks between the two active backgrounds.
		if (((GiftCard) items.get(position)).getStatus() == 0) {
			// Recycled views keep earlier colors; the active branch restores the layout's text colors,
			// so a greyed row's colors do not carry over to a reused view.
			holder.priceView.setTextColor(0xffbbbbbb);
			holder.titleView.setTextColor(0xff909090);
			holder.expiryView.setTextColor(0xffbbbbbb);
			holder.container.setBackgroundResource(R.drawable.coupon2_defer);
		} 
		else { 
			holder.priceView.setTextColor(defaultPriceColors);
			holder.titleView.setTextColor(defaultTitleColors);
			holder.expiryView.setTextColor(defaultExpiryColors);
			if (((GiftCard) items.get(position)).isSelected()) {
				holder.container.setBackgroundResource(R.drawable.coupon_minus);
			} else {
				holder.container.setBackgroundResource(R.drawable.coupon2);
			}
		}
		holder.titleView.setText(((GiftCard)items.get(position)).getTitle());
		// Shows the currency sign, the amount, a comma, then the product name; e.g. amount 50 and
		// "满200可用" gives "￥50,满200可用".
		holder.priceView.setText("￥" + ((GiftCard)items.get(position)).getAmount() + "," + ((GiftCard)items.get(position)).getProductName());
		// The expiry text is the end time followed by the word for "expires".
		holder.expiryView.setText(((GiftCard)items.get(position)).getEndTime() + "过期");
		return convertView;
	}
	
	private ArrayList items;
	private Context context;
	private ColorStateList defaultTitleColors;
	private ColorStateList defaultPriceColors;
	private ColorStateList defaultExpiryColors;
}
