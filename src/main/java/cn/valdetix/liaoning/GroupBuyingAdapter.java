/*
 * Supplies the rows of the group-buying list. Position 0 is always a banner header, and each later
 * position shows goodsList entry position-1. Rows read the activity's goodsList, subtitle and
 * title directly, so new data appears only after notifyDataSetChanged. Each product row gets
 * add-to-cart and detail listeners bound to its list index. Prices and points are formatted with
 * spans, and each row shows either a live countdown or a status line, depending on the product's
 * timing.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class GroupBuyingAdapter extends BaseAdapter {
	final GroupBuyingActivity activity;

	GroupBuyingAdapter(GroupBuyingActivity act) {
		activity = act;
	}

	@Override
	public int getCount() {
		// one extra row for the banner header at position 0
		return activity.goodsList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// getView reads activity.goodsList itself, so these item and id lookups are not consulted.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// Two view types keep header and product views in separate recycling pools. As a result, a
		// product row is never handed a header view as convertView.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(getItemViewType(position) == 0){
			// The header is inflated fresh on every call, ignoring convertView. Its image is given
			// the 640 by 282 size through createLinearLayoutParams.
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.group_activity_header, null);
			ImageView imgView = (ImageView) convertView.findViewById(R.id.bannerImage);
			imgView.setLayoutParams(NWApplication.getInstance()
					.createLinearLayoutParams(640, 282));
			imgView.setOnClickListener(new BannerDetailClickListener(this));
			imgView.setOnClickListener(new BannerWebClickListener(this));
			ImageListener listener = ImageLoader.getImageListener(imgView,
					R.drawable.default_goods, R.drawable.default_goods);
			// subtitle holds the banner picture path from pro_banner_pic and is appended to the
			// image host. The default drawable shows while loading and on error.
			NWApplication.getInstance()
					.getImageLoader()
					.get("http://data.m.store.example" + activity.subtitle, listener);
		}else {
			// Shifts past the header: position 1 maps to goodsList index 0.
			int index = position - 1;
			GoodsItemHolder holder;
			if (convertView == null) {
				convertView = View.inflate(activity, R.layout.group_list_item,
						null);
				holder = new GoodsItemHolder(this, convertView);
			}
			// The cast requires the view's tag to hold a GoodsItemHolder, both for a freshly
			// inflated view and for a recycled one.
			holder = (GoodsItemHolder) convertView.getTag();
			holder.titleView.setText(activity.goodsList.get(index).getName());
			holder.priceView.setText(activity.goodsList.get(index).getUnit());
			// A rank above zero shows the group size with its suffix, e.g. 3 gives "3人成团". Zero or
			// less clears the text, so a recycled row keeps no stale value.
			if (activity.goodsList.get(index).getRank() > 0) {
				holder.countView.setText(activity.goodsList.get(index).getRank()
						+ "人成团");
			} else {
				holder.countView.setText("");
			}
			// The currency sign at index 0 is drawn at 60% size. For example, price 12.5 gives
			// "￥12.5" with only the first character shrunk.
			String price = "￥" + activity.goodsList.get(index).getPrice();
			SpannableStringBuilder ssb = new SpannableStringBuilder(price);
			ssb.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tagView.setText(ssb);

			// Points appear as " + N积分", with only the digits coloured. The span starts at 3, just
			// after " + ", and spans the length of the points as text. For example, points text
			// "150" colours characters 3 to 6.
			if (activity.goodsList.get(index).getPoints() != 0) {
				String sp = " + "
						+ activity.goodsList.get(index).getPoints() + "积分";
				String pt = activity.goodsList.get(index).getPoints()
						+ "";
				SpannableStringBuilder ssb2 = new SpannableStringBuilder(sp);
				ssb2.setSpan(new ForegroundColorSpan(Color.rgb(255, 146, 38)),
						3, pt.length() + 3,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.sellPointView.setText(ssb2);
			} else {
				holder.sellPointView.setText("");
			}

			// setFlags replaces the paint's flags with strike-through alone. It is applied on
			// every bind, so the market price always appears crossed out.
			holder.subtitleView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);

			// A zero market price leaves the struck-through field empty instead of showing zero.
			if (activity.goodsList.get(index).getMarketPrice() != 0)
				holder.subtitleView.setText(activity.goodsList.get(index)
						.getMarketPrice()
						+ "");
			else
				holder.subtitleView.setText("");

			// Fresh listeners are created on each bind, so a recycled view always carries the
			// index of the row it currently shows.
			holder.statusView.setOnClickListener(new AddCartClickListener(this,
					index));
			holder.container.setOnClickListener(new GroupBuyingDetailClickListener(this,
					index));

			// refreshTimes picks which timer applies. When it is true, the Rest values count down
			// under the "距结束" label; otherwise the Span values count down under "距开始". Under 48
			// hours a live countdown shows, and at 48 or more a fixed status text appears instead.
			if (activity.goodsList.get(index).refreshTimes()) {
				// Each branch sets the visibility of both the countdown and check views, so a
				// recycled row never shows both at once.
				if (activity.goodsList.get(index).getRestHours() < 48) {
					holder.countdownView.setVisibility(View.VISIBLE);
					holder.checkView.setVisibility(View.GONE);
					holder.countdownView.setTime(activity.goodsList
							.get(index).getRestHours(), activity.goodsList
							.get(index).getRestMinutes(), activity.goodsList
							.get(index).getRestSeconds());
					holder.countdownView.getTextView().setText("距结束");
				} else {
					holder.countdownView.setVisibility(View.GONE);
					holder.checkView.setVisibility(View.VISIBLE);
					holder.checkView.setText(" 活动正在进行中");
					holder.checkView.setTextColor(activity.getResources().getColor(R.color.nw_theme_color));
				}
			} else {
				if (activity.goodsList.get(index).getSpanHours() < 48) {
					holder.countdownView.setVisibility(View.VISIBLE);
					holder.checkView.setVisibility(View.GONE);
					holder.countdownView.setTime(activity.goodsList
							.get(index).getSpanHours(), activity.goodsList
							.get(index).getSpanMinutes(), activity.goodsList
							.get(index).getSpanSeconds());
					holder.countdownView.getTextView().setText("距开始");
				} else {
					holder.countdownView.setVisibility(View.GONE);
					holder.checkView.setVisibility(View.VISIBLE);
					holder.checkView.setText("活动尚未开始");
				}
			}

			// The product's "pic" path is appended to the image host, with the same default image
			// used while loading and on failure.
			ImageListener listener = ImageLoader.getImageListener(holder.pictureView,
					R.drawable.default_goods, R.drawable.default_goods);
			NWApplication.getInstance()
					.getImageLoader()
					.get("http://data.m.store.example"
							+ activity.goodsList.get(index).getPic(), listener);
		}
		return convertView;
	}
}
