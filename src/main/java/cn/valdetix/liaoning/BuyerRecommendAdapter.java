/*
 * Adapts BuyerRecommendActivity's items list to grid rows. Each bind reuses or inflates a row and
 * reads its GoodsViewHolder from the view tag. It writes the name, unit, price and optional
 * points, and shows a badge chosen by promotion type. It then attaches fresh cart and row click
 * listeners for this position and starts an image load through the app's Volley ImageLoader.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;

import cn.valdetix.liaoning.model.Product;

class BuyerRecommendAdapter extends BaseAdapter {
	
	final BuyerRecommendActivity activity;
	
	BuyerRecommendAdapter(BuyerRecommendActivity paramBuyerRecommendActivity){
		this.activity = paramBuyerRecommendActivity;
	}

	/**
	 * The count tracks activity.items directly, so callers must call notifyDataSetChanged after
	 * changing that list.
	 */
	public int getCount() {
		return this.activity.items.size();
	}

	public Object getItem(int paramInt) {
		return null;
	}

	public long getItemId(int paramInt) {
		return 0L;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		if (paramView == null) {
			paramView = View.inflate(activity.getApplicationContext(),
					R.layout.seller_grid_item, null);
			// The holder's constructor stores itself as the view's tag, so the new object need not
			// be kept here.
			new GoodsViewHolder(this, paramView);
		}
		GoodsViewHolder holder = (GoodsViewHolder) paramView.getTag();
		holder.titleText.setText(((Product) this.activity.items.get(paramInt))
				.getName());
		holder.subtitleText.setText(((Product) this.activity.items.get(paramInt))
				.getUnit());
		// Example: a price of 12.5 gives "￥12.5", and the span over index 0 to 1 shrinks only the
		// currency sign to 60%.
		String priceStr = "￥"
				+ ((Product) this.activity.items.get(paramInt)).getPrice();
		SpannableStringBuilder ssb = new SpannableStringBuilder(priceStr);
		ssb.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.priceText.setText(ssb);
		// When points are zero pointsText is cleared, so a recycled view keeps no text from an
		// earlier row.
		if (((Product) this.activity.items.get(paramInt)).getPoints() != 0) {
			String str2 = " + "
					+ ((Product) this.activity.items.get(paramInt)).getPoints()
					+ "积分";
			String str3 = ""
					+ ((Product) this.activity.items.get(paramInt)).getPoints();
			SpannableStringBuilder ssb2 = new SpannableStringBuilder(str2);
			// Example: 200 points gives " + 200" plus the suffix, with str3 "200". The span from 3
			// to 6 colors only the digits, since " + " is three characters.
			ssb2.setSpan(new ForegroundColorSpan(0xFFFF9226), 3, str3
					.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.pointsText.setText(ssb2);
		} else {
			holder.pointsText.setText("");
		}
		// A new listener per bind carries the current position, so a recycled view does not act on
		// its old row.
		holder.cartButton.setOnClickListener(new AdapterAddCartClickListener(this, paramInt));
		// Promoted items hide the unit subtitle; the else branch restores it on recycled views.
		if (((Product) this.activity.items.get(paramInt)).getPromotionType() != 0)
			holder.subtitleText.setVisibility(View.GONE);
		else
			holder.subtitleText.setVisibility(View.VISIBLE);

		// Types 0 and 6 and unknown values set a plain color background; 1 to 5, 7 and 8 pick a
		// drawable. Every branch sets a background, so a recycled badge does not keep an earlier
		// row's one.
		switch (((Product) this.activity.items.get(paramInt)).getPromotionType()) {
		case 0:
			holder.badge.setBackgroundColor(Color.parseColor("#00ffffff"));
			break;
		case 1:
			holder.badge.setBackgroundResource(R.drawable.sale_1);
			break;
		case 2:
			holder.badge.setBackgroundResource(R.drawable.sale_2);
			break;
		case 3:
			holder.badge.setBackgroundResource(R.drawable.sale_3);
			break;
		case 4:
			holder.badge.setBackgroundResource(R.drawable.sale_4);
			break;
		case 5:
			holder.badge.setBackgroundResource(R.drawable.sale_5);
			break;
		case 6:
		default:
			holder.badge.setBackgroundColor(Color.parseColor("#00ffffff"));
			break;
		case 7:
			holder.badge.setBackgroundResource(R.drawable.hot);
			break;
		case 8:
			holder.badge.setBackgroundResource(R.drawable.sale_8);
		}

		holder.container
				.setOnClickListener(new GoodsItemClickListener(this, paramInt));
		// The same drawable serves as placeholder while loading and as the image on error.
		ImageLoader.ImageListener localImageListener = ImageLoader.getImageListener(
				holder.imageView, R.drawable.default_bg,
				R.drawable.default_bg);
		// pic is a path appended to a fixed image host.
		NWApplication.getInstance()
				.getImageLoader()
				.get("http://data.m.shop.example"
						+ ((Product) this.activity.items.get(paramInt)).getPic(),
						localImageListener);
		return paramView;
	}
}
