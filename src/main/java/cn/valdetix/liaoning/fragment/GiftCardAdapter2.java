/*
 * Binds OldGiftCardFragment's items to the coupon row layout with the greyed coupon2_defer
 * background. The expiry line depends on the card status. A status of 2 shows the used label; any
 * other value, such as 3, shows the end time followed by the expired label.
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
 * Greyed rows of the used-up (status 2) or expired gift cards.
 */
class GiftCardAdapter2 extends BaseAdapter {

    /**
     * Owner whose items list backs every count, item and bind call.
     */
    final OldGiftCardFragment fragment;
    GiftCardAdapter2(OldGiftCardFragment oldGiftCardFragment) {
        fragment = oldGiftCardFragment;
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
		// The position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.couponview, null);
		}
		// The cast needs items to contain only GiftCard objects. The status read below decides
		// between the two expiry texts.
		GiftCard item = (GiftCard) fragment.items.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.price)).setText("￥" + item.getAmount() + "," + item.getProductName());
		((TextView) convertView.findViewById(R.id.expirydate)).setText((item.getStatus() == 2 ? "已使用" : item.getEndTime() + "已过期"));
		// Set on every bind, so reused views stay greyed.
		convertView.findViewById(R.id.container).setBackgroundResource(R.drawable.coupon2_defer);
		return convertView;
	}
}
