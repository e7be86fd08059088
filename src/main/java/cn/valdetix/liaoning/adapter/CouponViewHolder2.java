/*
 * Caches the container and three text views of one coupon row, so CouponAdapter2 looks them up
 * only when a row is inflated.
 */
package cn.valdetix.liaoning.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CouponViewHolder2 {
	
	final CouponAdapter2 adapter;
	LinearLayout container;
	TextView expiryView;
	TextView titleView;
	TextView priceView;
	
	CouponViewHolder2(CouponAdapter2 adapter) {
		this.adapter = adapter;
	}
}
