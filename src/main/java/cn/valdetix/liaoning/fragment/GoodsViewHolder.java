/*
 * Looks up every view of a flash-sale row once and keeps it in a field. The adapter can then fill
 * a reused row without calling findViewById again.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.customview.TimeTextView3;

/**
 * Caches the views of one flash-sale row; the constructor stores the holder as the row's tag.
 */
class GoodsViewHolder {
	final BuyNowPrepareAdapter adapter;
	LinearLayout container;
	ImageView coverImage;
	TextView titleText;
	TextView subtitleText;
	TextView countText;
	TextView originalPriceText;
	/**
	 * Field names do not follow the view ids: tagText is goods_points and originalPriceText is
	 * goods_price.
	 */
	TextView tagText;
	TextView statusText;
	TimeTextView3 countdownView;
	TextView badgeImage;

	GoodsViewHolder(BuyNowPrepareAdapter adapter, View view) {
		this.adapter = adapter;
		container = (LinearLayout) view.findViewById(R.id.goods_layout);
		coverImage = (ImageView) view.findViewById(R.id.goods_image);
		titleText = (TextView) view.findViewById(R.id.goods_title);
		subtitleText = (TextView) view.findViewById(R.id.goods_subtitle);
		countText = (TextView) view.findViewById(R.id.count);
		originalPriceText = (TextView) view.findViewById(R.id.goods_price);
		tagText = (TextView) view.findViewById(R.id.goods_points);
		// statusText is found at goods_oldprice, and badgeImage below is a TextView found at
		// goods_status.
		statusText = (TextView) view.findViewById(R.id.goods_oldprice);
		countdownView = (TimeTextView3) view.findViewById(R.id.goods_countdown);
		badgeImage = (TextView) view.findViewById(R.id.goods_status);
		// The tag is set last, so a row carries a holder only after all its fields are looked up.
		// The adapter gets the holder back with getTag.
		view.setTag(this);
	}
}
