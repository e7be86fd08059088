/*
 * Plain holder that CouponAdapter.getView fills once and stores as the row's tag; the adapter
 * reference is kept but never read here.
 */
package cn.valdetix.liaoning.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a coupon row's views for CouponAdapter.
 */
class CouponViewHolder {

	CouponViewHolder(CouponAdapter adapter) {
		this.adapter = adapter;
	}

	final CouponAdapter adapter;
	LinearLayout container;
	TextView titleView;
	TextView priceView;
	TextView expiryView;
}
