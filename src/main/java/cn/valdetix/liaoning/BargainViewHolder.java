/*
 * Looks up and prepares the child views of one bargain row once, when the row is inflated, so the
 * adapter can bind data without repeated lookups. It sizes the image, strikes through the old
 * price and puts scaled icons on the left of both buttons. It then stores itself as the view's
 * tag, which is how the adapter finds it on recycled rows.
 */
package cn.valdetix.liaoning;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.DrawableCenterTextView;

class BargainViewHolder {
	LinearLayout layout;

	ImageView image;

	TextView titleView;

	TextView oldPriceView;

	TextView priceView;

	TextView boughtCountView;

	DrawableCenterTextView detailButton;

	DrawableCenterTextView buyButton;

	final BargainListAdapter adapter;

	public BargainViewHolder(final BargainListAdapter adapter, final View view) {
		super();

		this.adapter = adapter;

		layout = (LinearLayout) view.findViewById(R.id.layout);

		image = (ImageView) view.findViewById(R.id.image_view);
		LinearLayout.LayoutParams params = NWApplication.getInstance()
				.createLinearLayoutParams(200, 200);
		image.setLayoutParams(params);

		titleView = (TextView) view.findViewById(R.id.title_view);
		oldPriceView = (TextView) view.findViewById(R.id.old_price_view);
		// setFlags overwrites the paint's whole flag set instead of adding to it, leaving
		// strike-through as the only flag.
		oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		priceView = (TextView) view.findViewById(R.id.bargain_price_view);
		boughtCountView = (TextView) view
				.findViewById(R.id.bargain_people_count);
		detailButton = (DrawableCenterTextView) view
				.findViewById(R.id.bargain_detail_button);
		Drawable detailButtonDrawable = adapter.activity.getResources()
				.getDrawable(R.drawable.bargain_detail);
		// setCompoundDrawables draws the drawable at its current bounds, so the bounds must be set
		// first or the icon has zero size. Width and height pass through the application's
		// scaleWidth and scaleHeight.
		detailButtonDrawable.setBounds(0, 0, NWApplication.getInstance()
				.scaleWidth(46), NWApplication.getInstance().scaleHeight(37));
		detailButton.setCompoundDrawables(detailButtonDrawable, null, null,
				null);

		buyButton = (DrawableCenterTextView) view
				.findViewById(R.id.current_buy_button);
		Drawable buyButtonDrawable = adapter.activity.getResources()
				.getDrawable(R.drawable.bargain_buy);
		buyButtonDrawable.setBounds(0, 0, NWApplication.getInstance()
				.scaleWidth(36), NWApplication.getInstance().scaleHeight(34));
		buyButton.setCompoundDrawables(buyButtonDrawable, null, null, null);

		// The tag is set last, after every field is assigned; the adapter's getTag cast depends on
		// it.
		view.setTag(this);
	}
}
