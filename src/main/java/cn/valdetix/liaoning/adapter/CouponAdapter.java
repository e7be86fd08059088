/*
 * Turns a caller-owned list of OrderInfo coupons into rows. getView inflates the couponview layout
 * only when no recycled row is passed, keeps the four looked-up views in a CouponViewHolder stored
 * as the row's tag, and on every call resets the background and the three texts for the row's
 * position.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.OrderInfo;

import java.util.ArrayList;

/**
 * Coupons or red packets offered for an order, one OrderInfo per row, drawn like the gift-card
 * rows of CouponAdapter2: an unusable one greyed, the chosen one marked.
 */
public class CouponAdapter extends BaseAdapter{

	/**
	 * The caller's list is kept by reference, not copied, so later changes show once the adapter
	 * refreshes; every element must be an OrderInfo or getView's cast fails.
	 */
	public CouponAdapter(Context context, ArrayList items) {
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
		CouponViewHolder holder;
		// A recycled row was built here earlier, so its tag already holds the holder and the view
		// lookups are skipped.
		if (convertView == null) {
			holder = new CouponViewHolder(this);
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.couponview, null);
			holder.container = (LinearLayout)convertView.findViewById(R.id.container);
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			holder.priceView = (TextView)convertView.findViewById(R.id.price);
			holder.expiryView = (TextView)convertView.findViewById(R.id.expirydate);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		OrderInfo coupon = (OrderInfo) items.get(position);
		// Selection is tested first: an unselected coupon always gets coupon2_defer whatever
		// isEnabled says, and only a selected one is split by isEnabled.
		if (!coupon.getSelected()) {
			holder.container.setBackgroundResource(R.drawable.coupon2_defer);
		} else if (coupon.isEnabled()) {
			holder.container.setBackgroundResource(R.drawable.coupon_minus);
		} else {
			holder.container.setBackgroundResource(R.drawable.coupon2);
		}
		holder.titleView.setText(coupon.getTitle());
		// e.g. price 10 and limit 100 give "￥10.0,满100.0可用"
		holder.priceView.setText("￥" + coupon.getMinPrice() + ",满" + coupon.getMaxPrice() + "可用");
		holder.expiryView.setText(coupon.getEndTime() + "过期");
		return convertView;
	}

	private ArrayList items;
	private Context context;
}
