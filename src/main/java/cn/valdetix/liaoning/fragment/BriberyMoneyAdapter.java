/*
 * List adapter that reads rows straight from the fragment's items and fills a recycled coupon row
 * with title, amount and minimum order, and expiry text.
 */
package cn.valdetix.liaoning.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.OrderInfo;

/**
 * Rows of the usable red packets: name, amount with the order price it needs, and expiry.
 */
class BriberyMoneyAdapter extends BaseAdapter {

    final MyBriberyMoneyFragment fragment;
    BriberyMoneyAdapter(MyBriberyMoneyFragment myBriberyMoneyFragment) {
        fragment = myBriberyMoneyFragment;
    }

	@Override
	public int getCount() {
		// The count comes from fragment.items each time, so the fragment must call
		// notifyDataSetChanged after it changes the list.
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated only when none is recycled; a recycled row has all its fields
			// overwritten below.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.couponview, null);
		}
		// Items are cast to OrderInfo; getMinPrice is shown as the amount and getMaxPrice as the
		// order price needed to use it.
		OrderInfo item = (OrderInfo) fragment.items.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.price)).setText("￥" + item.getMinPrice() + ",满" + item.getMaxPrice() + "可用");
		((TextView) convertView.findViewById(R.id.expirydate)).setText(item.getEndTime() + "过期");
		// The background is set on every bind, including recycled rows.
		convertView.findViewById(R.id.container).setBackgroundResource(R.drawable.coupon2);
		return convertView;
	}
}
