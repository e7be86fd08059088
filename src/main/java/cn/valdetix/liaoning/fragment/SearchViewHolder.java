/*
 * Looks up the views of one search result row and stores itself as the row's tag, which
 * SearchResultAdapter reads back when it recycles the view. The add-to-cart icon's size is set in
 * code.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.customview.TimeTextView3;

/**
 * The adapter toggles countdownView and statusText so only one of them is visible per row.
 */
class SearchViewHolder {
	LinearLayout itemLayout;
	TextView titleText;
	TextView subtitleText;
	TextView priceText;
	TextView scoreText;
	TextView buyButton;
	TextView oldPriceText;
	TimeTextView3 countdownView;
	TextView statusText;
	ImageView iconImage;
	ImageView imageView;
	final SearchResultAdapter adapter;

	public SearchViewHolder(SearchResultAdapter adapter, View view) {
		this.adapter = adapter;
		itemLayout = (LinearLayout) view.findViewById(R.id.root);
		titleText = (TextView) view.findViewById(R.id.searchitem_text_title);
		subtitleText = (TextView) view
				.findViewById(R.id.content);
		priceText = (TextView) view.findViewById(R.id.searchitem_text_price);
		oldPriceText = (TextView) view
				.findViewById(R.id.searchitem_text_oldprice);
		statusText = (TextView) view.findViewById(R.id.searchitem_text_state);
		scoreText = (TextView) view.findViewById(R.id.searchitem_text_score);
		imageView = (ImageView) view.findViewById(R.id.img_item);
		buyButton = (TextView) view.findViewById(R.id.btn_add);

		countdownView = (TimeTextView3) view.findViewById(R.id.main_timerView);
		iconImage = (ImageView) view
				.findViewById(R.id.popularbuy_image_addcart);

		// The add-cart icon gets a 36x36 size from createRelativeLayoutParams and is centered
		// vertically, replacing the size given in the layout file.
		RelativeLayout.LayoutParams params = NWApplication.getInstance()
				.createRelativeLayoutParams(36, 36);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		iconImage.setLayoutParams(params);
		view.setTag(this);
	}
}
