/*
 * Feeds a list whose first row is a banner and whose other rows each show one of the fragment's
 * items. Row 0 takes its image from the fragment's bannerPic, and item rows map position p to
 * items[p - 1]. Each item row gets a price, optional points, a struck-through market price, a
 * countdown or status badge and a cover picture, plus two click listeners bound to that item's
 * index; the subtitle one adds to the cart after a login check. The item list is read from the
 * fragment on each call, so the fragment must call notifyDataSetChanged after changing it.
 */
package cn.valdetix.liaoning.fragment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.toolbox.ImageLoader;
import cn.valdetix.liaoning.R;
import android.graphics.Paint;

class BuyNowPrepareAdapter extends BaseAdapter {
    final BuyNowPrepareFragment fragment;
    
    BuyNowPrepareAdapter(final BuyNowPrepareFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    // one banner row on top of the item rows
    @Override
    public int getCount() {
        return this.fragment.items.size() + 1;
    }
    
    @Override
    public Object getItem(final int arg0) {
        return null;
    }
    
    @Override
    public long getItemId(final int arg0) {
        return 0L;
    }
    
    @Override
    public int getItemViewType(final int position) {
        // Two view types keep the list from handing a banner view to an item row for reuse, or the
        // reverse; getViewTypeCount must stay at 2 to match.
        if (position == 0) {
            return 0;
        }
        return 1;
    }
    
    @Override
    public int getViewTypeCount() {
        return 2;
    }
    
    @Override
    public View getView(final int position, final View v, final ViewGroup parent) {
        View convertView = v;
        // The banner is inflated on every call and never recycled; its image path comes from
        // bannerPic.
        if (this.getItemViewType(position) == 0) {
            convertView = View.inflate(this.fragment.getActivity(), R.layout.buy_now_banner, null);
            final ImageView imageView = (ImageView)convertView.findViewById(R.id.headimg);
            imageView.setLayoutParams((ViewGroup.LayoutParams)NWApplication.getInstance().createLinearLayoutParams(640, 282));
            imageView.setOnClickListener(new BannerClickListener(this));
            final ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, R.drawable.image_placeholder, R.drawable.image_placeholder);
            // The picture path is appended to a fixed host prefix, and the placeholder shows while
            // loading and on failure; bannerPic is read at bind time.
            NWApplication.getInstance().getImageLoader().get("http://data.m.valdetix.cn" + this.fragment.bannerPic, listener);
        }
        else {
            if (convertView == null) {
                convertView = View.inflate(this.fragment.getActivity(), R.layout.buy_now_goods_item, null);
                // A new holder is made only for freshly inflated rows; recycled rows already carry
                // one in their tag, which the next lines read back.
                new GoodsViewHolder(this, convertView);
            }
            // Row 0 is the banner, so position 1 shows items[0].
            final int realPosition = position - 1;
            final GoodsViewHolder holder = (GoodsViewHolder)convertView.getTag();
            holder.titleText.setText((CharSequence)((Product) this.fragment.items.get(realPosition)).getName());
            holder.countText.setText((CharSequence)((Product) this.fragment.items.get(realPosition)).getUnit());
            String s = "￥" + ((Product) this.fragment.items.get(realPosition)).getPrice();
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            // Only the first character, the currency sign, is shrunk to 60 percent of the text
            // size.
            builder.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.originalPriceText.setText(builder);
            // Rows with zero points clear tagText, so a recycled row shows no points of an earlier
            // item.
            if (((Product) this.fragment.items.get(realPosition)).getPoints() != 0) {
                s = " + " + ((Product) this.fragment.items.get(realPosition)).getPoints() + "积分";
                final String tag = ""+((Product) this.fragment.items.get(realPosition)).getPoints();
                builder = new SpannableStringBuilder(s);
                // The color span covers just the digits after the leading three characters; for
                // 120 points the text starts with " + 120", and indices 3 to 6 cover the 120.
                builder.setSpan(new ForegroundColorSpan(-28122), 3, tag.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tagText.setText(builder);
            }
            else {
                holder.tagText.setText("");
            }
            holder.statusText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A market price of zero clears the text, so recycled rows show no stale value.
            if (((Product) this.fragment.items.get(realPosition)).getMarketPrice() != 0.0) {
                holder.statusText.setText(((Product) this.fragment.items.get(realPosition)).getMarketPrice() + "");
            }
            else {
                holder.statusText.setText("");
            }
            // Both listeners are recreated on each bind so they carry this row's item index, not
            // the one a recycled view had before.
            holder.subtitleText.setOnClickListener(new CheckLoginClickListener(this, realPosition));
            holder.container.setOnClickListener(new BuyNowClickListener3(this, realPosition));
            // The result of refreshTimes() picks the fields: true uses the rest-time fields and
            // false the span-time fields, and each branch sets its own countdown label.
            if (((Product) this.fragment.items.get(realPosition)).refreshTimes()) {
                // Under 48 hours the countdown is shown and the badge hidden; at 48 or more the
                // badge text replaces it, so 47 hours counts down while 48 shows the badge.
                if (((Product) this.fragment.items.get(realPosition)).getRestHours() < 48L) {
                    holder.countdownView.setVisibility(View.VISIBLE);
                    holder.badgeImage.setVisibility(View.GONE);
                    holder.countdownView.setTime(((Product) this.fragment.items.get(realPosition)).getRestHours(), ((Product) this.fragment.items.get(realPosition)).getRestMinutes(), ((Product) this.fragment.items.get(realPosition)).getRestSeconds());
                    holder.countdownView.getTextView().setText("距结束");
                }
                else {
                    holder.countdownView.setVisibility(View.GONE);
                    holder.badgeImage.setVisibility(View.VISIBLE);
                    holder.badgeImage.setText(" 活动正在进行中");
                    holder.badgeImage.setTextColor(this.fragment.getResources().getColor(R.color.orange1));
                }
            }
            else if (((Product) this.fragment.items.get(realPosition)).getSpanHours() < 48L) {
                holder.countdownView.setVisibility(View.VISIBLE);
                holder.badgeImage.setVisibility(View.GONE);
                holder.countdownView.setTime(((Product) this.fragment.items.get(realPosition)).getSpanHours(), ((Product) this.fragment.items.get(realPosition)).getSpanMinutes(), ((Product) this.fragment.items.get(realPosition)).getSpanSeconds());
                holder.countdownView.getTextView().setText("距开始");
            }
            else {
                holder.countdownView.setVisibility(View.GONE);
                holder.badgeImage.setVisibility(View.VISIBLE);
                holder.badgeImage.setText("活动尚未开始");
            }
            final ImageLoader.ImageListener listener2 = ImageLoader.getImageListener(holder.coverImage, R.drawable.image_placeholder, R.drawable.image_placeholder);
            NWApplication.getInstance().getImageLoader().get("http://data.m.valdetix.cn" + ((Product) this.fragment.items.get(realPosition)).getPic(), listener2);
        }
        return convertView;
    }
}
