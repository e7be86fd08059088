/*
 * Binds the activity's items list to list rows. getCount, getItem and getView read that list
 * directly, so the rows follow its current contents after notifyDataSetChanged. Each row reuses a
 * holder kept in the view's tag. Binding fills the title, the market price, a highlighted current
 * price and the participant count, attaches per-position listeners to the two buttons, and starts
 * an image load through the shared image loader.
 */
package cn.valdetix.liaoning;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

public class BargainListAdapter extends BaseAdapter {

	/**
	 * Owning activity; its items list is the only data source, and the response listener appends
	 * to it before calling notifyDataSetChanged.
	 */
	final MyBargainActivity activity;

	public BargainListAdapter(final MyBargainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.bargain_item, null);
			// The holder constructor stores itself as the view's tag, so the getTag cast below
			// works for newly inflated and recycled views alike.
			new BargainViewHolder(this, convertView);
		}
		final BargainViewHolder viewHolder = (BargainViewHolder) convertView
				.getTag();
		viewHolder.titleView.setText(activity.items.get(position).getName());
		String price = "￥"
				+ activity.items.get(position).getMarketPrice();
		viewHolder.oldPriceView.setText(price);
		price = "当前价格：￥" + activity.items.get(position).getPrice();
		SpannableStringBuilder builder = new SpannableStringBuilder(price);
		// Index 5 is where "￥" sits after the four-character label and the full-width colon, so
		// the span covers the currency sign and the number. For example, in "当前价格：￥12.5" the text
		// "￥12.5" is coloured and enlarged.
		builder.setSpan(new ForegroundColorSpan(0xFFFF9226), 5, price.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new RelativeSizeSpan(1.1f), 5, price.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.priceView.setText(builder);

		String boughtCount = "" + activity.items.get(position).getRank();
		price = "已有" + boughtCount + "人砍价";
		builder = new SpannableStringBuilder(price);
		// The prefix "已有" is two characters long, so the span from 2 to 2 + length covers only the
		// digits. For rank 37, the text is "已有37人砍价" and characters 2 and 3 ("37") are coloured.
		builder.setSpan(new ForegroundColorSpan(0xFFFF9226), 2,
				2 + boughtCount.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.boughtCountView.setText(builder);

		// Listeners are set on every bind because a recycled view would otherwise keep a listener
		// built for an earlier position.
		viewHolder.detailButton
		.setOnClickListener(new BargainNetworkClickListener(this,
				position));
		// getPosition holds the item's status; 0 makes the button a buy-at-current-price action,
		// and any other value shows it as already bought.
		if (activity.items.get(position).getPosition() == 0) {
			viewHolder.buyButton.setClickable(true);
			viewHolder.buyButton.setText("当前价购买");
			viewHolder.buyButton.setOnClickListener(new BargainBuyClickListener(
					this, position));
		} else {
			viewHolder.buyButton.setClickable(false);
			viewHolder.buyButton.setText("已购买");
		}

		// The same drawable is used as placeholder and error image, so the row shows the app icon
		// while loading and after a failed load.
		final ImageListener listener = ImageLoader.getImageListener(
				viewHolder.image, R.drawable.app_icon_normal,
				R.drawable.app_icon_normal);
		NWApplication
		.getInstance()
		.getImageLoader()
		.get("http://data.m.shop.example"
				+ activity.items.get(position).getPic(), listener);

		return convertView;
	}
}
