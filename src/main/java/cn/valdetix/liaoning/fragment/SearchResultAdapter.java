/*
 * Binds HistorySearchFragment.items to search result rows. getView reuses each row's
 * SearchViewHolder from its tag and fills in name, unit, price, optional points and a
 * struck-through market price. It binds add-to-cart and detail listeners for the row position and
 * shows either a countdown or a status label based on the product's times. Finally it loads the
 * picture through the shared ImageLoader.
 */
package cn.valdetix.liaoning.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class SearchResultAdapter extends BaseAdapter {
	final HistorySearchFragment fragment;

	SearchResultAdapter(HistorySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0; binding and the listeners index fragment.items
		// directly instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView != null) {
			view = convertView;
		} else {
			view = View.inflate(fragment.getActivity(),
					R.layout.search_result_list_item, null);
			// The holder's constructor stores itself as the view's tag, which the next line reads
			// back for both new and recycled rows.
			new SearchViewHolder(this, view);
		}
		SearchViewHolder holder = (SearchViewHolder) view.getTag();

		holder.titleText.setText(((Product) fragment.items.get(position)).getName());
		holder.subtitleText
				.setText(((Product) fragment.items.get(position)).getUnit());

		String priceString = "￥"
				+ ((Product) fragment.items.get(position)).getPrice();
		SpannableStringBuilder builder = new SpannableStringBuilder(priceString);
		// Only the first character, the ￥ sign, is drawn at 60% size; for example, price 12.5
		// shows as ￥12.5 with a smaller sign.
		builder.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
		holder.priceText.setText(builder);
		// scoreText is cleared when points are zero, so a recycled row keeps no earlier row's
		// score text.
		if (((Product) fragment.items.get(position)).getPoints() != 0) {
			String firstString = " + "
					+ ((Product) fragment.items.get(position)).getPoints()
					+ "积分";
			String secondString = new StringBuilder(String
					.valueOf(((Product) fragment.items.get(position)).getPoints()))
					.toString();
			SpannableStringBuilder style = new SpannableStringBuilder(
					firstString);
			// The span starts at index 3, just after " + ", and covers exactly the digits of
			// points; for example, points 50 colors "50" in " + 50积分".
			style.setSpan(new ForegroundColorSpan(Color.rgb(255, 146, 38)), 3,
					3 + secondString.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置textview的颜色
			holder.scoreText.setText(style);
		} else {
			holder.scoreText.setText("");
		}

		holder.oldPriceText.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		holder.oldPriceText
				.setText(new StringBuilder(String
						.valueOf(((Product) fragment.items.get(position)).getMarketPrice()))
						.toString());

		// New listeners capture this position on every bind, so a recycled view acts for its
		// current item.
		holder.buyButton
				.setOnClickListener(new AddCartClickListener(this, position));
		holder.itemLayout
				.setOnClickListener(new BuyNowClickListener(this, position));

		// When refreshTimes returns true, the rest time labelled 距结束 is used; otherwise it is the
		// span time labelled 距开始. In both cases the countdown shows below 48 hours, and a status
		// text shows from 48 hours on.
		if (((Product) fragment.items.get(position)).refreshTimes()) {
			if (((Product) fragment.items.get(position)).getRestHours() < 48) {
				// Both views have their visibility set in every branch, so a recycled row shows
				// only one of them.
				holder.countdownView.setVisibility(View.VISIBLE);
				holder.statusText.setVisibility(View.GONE);

				holder.countdownView
						.setTime(
								((Product) fragment.items.get(position)).getRestHours(),
								((Product) fragment.items.get(position)).getRestMinutes(),
								((Product) fragment.items.get(position)).getRestSeconds());
				holder.countdownView.getTextView().setText("距结束");
			} else {
				holder.countdownView.setVisibility(View.GONE);
				holder.statusText.setVisibility(View.VISIBLE);

				holder.statusText.setText(" 活动正在进行中");
				holder.statusText.setTextColor(fragment
						.getResources().getColor(
								R.color.deepred));
			}
		} else {
			if (((Product) fragment.items.get(position)).getSpanHours() < 48) {
				holder.countdownView.setVisibility(View.VISIBLE);
				holder.statusText.setVisibility(View.GONE);

				holder.countdownView.setTime(
						((Product) fragment.items.get(position)).getSpanHours(),
						((Product) fragment.items.get(position)).getSpanMinutes(),
						((Product) fragment.items.get(position)).getSpanSeconds());
				holder.countdownView.getTextView().setText("距开始");
			} else {
				holder.countdownView.setVisibility(View.GONE);
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("活动尚未开始");
			}
		}

		// icon_android serves as both the loading and the error image. The product's pic path is
		// appended to the fixed image host.
		ImageListener listener = ImageLoader.getImageListener(holder.imageView,
				R.drawable.icon_android, R.drawable.icon_android);
		NWApplication.getInstance()
				.getImageLoader()
				.get("http://data.m.shop.example"
						+ ((Product) fragment.items.get(position)).getPic(),
						listener);
		return view;
	}
}
