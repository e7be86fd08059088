/*
 * Binds MyGiftCardFragment's items to the shared coupon row layout, using GiftCard objects. Each
 * row shows the title, the amount with the product name, and the end time. The adapter only reads
 * the fragment's list, so any change to items needs notifyDataSetChanged, as GiftCardListListener
 * calls after each page.
 */
package cn.valdetix.liaoning.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.GiftCard;

/**
 * Rows of the usable gift cards: name, amount with the goods it is for, and expiry.
 */
class GiftCardAdapter extends BaseAdapter {

    /**
     * Owner whose items list backs every count, item and bind call.
     */
    final MyGiftCardFragment fragment;
    GiftCardAdapter(MyGiftCardFragment myGiftCardFragment) {
        fragment = myGiftCardFragment;
    }

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids move when earlier rows change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent and reused afterwards; every bind rewrites all fields.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.couponview, null);
		}
		// The cast needs items to contain only GiftCard objects.
		GiftCard item = (GiftCard) fragment.items.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.price)).setText("￥" + item.getAmount() + "," + item.getProductName());
		((TextView) convertView.findViewById(R.id.expirydate)).setText(item.getEndTime() + "过期");
		// Set on every bind, so a recycled view keeps the normal background.
		convertView.findViewById(R.id.container).setBackgroundResource(R.drawable.coupon2);
		return convertView;
	}
}
