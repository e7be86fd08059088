/*
 * Adapts the promotion list: position 0 is a header image, and each later position shows
 * activity.items at position minus one, so the count is the item count plus one. The header is
 * inflated afresh on every call, and tapping it opens the detail page. Rows reuse a
 * GoodsViewHolder3 kept in the view's tag. Each row gets its price, points, old price, and a
 * countdown or status text, plus click handlers for buying and for opening the item.
 */
package cn.valdetix.liaoning;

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

/**
 * LeadUpActivity列表的适配器，第0项为头图
 */
public class LeadupGoodsAdapter extends BaseAdapter {

    final LeadUpActivity activity;

    public LeadupGoodsAdapter(LeadUpActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return activity.items.size() + 1;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int p = position;
        if (p == 0)
            return 0;
        else
            return 1;
    }

    /**
     * Type 0 is the header and type 1 is every goods row, so the list keeps separate recycle pools
     * and never hands a header view to a row.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View v = convertView;
        if (type == 0) {

            // The header ignores convertView and inflates a new view every time; its image URL is
            // the fixed host followed by activity.footerText.
            v = View.inflate(activity.getApplicationContext(),
                    R.layout.promotion_header, null);
            ImageView image = (ImageView) v.findViewById(R.id.promotion_header);
            ViewGroup.LayoutParams params = NWApplication.getInstance()
                    .createLinearLayoutParams(640, 282);
            image.setLayoutParams(params);
            image.setOnClickListener(new OpenDetailClickListener(this));

            ImageListener listener = ImageLoader.getImageListener(image,
                    R.drawable.blank_img, R.drawable.blank_img);
            NWApplication.getInstance()
                    .getImageLoader()
                    .get("http://data.m.shop.example" + activity.footerText,
                            listener);

            return v;
        }
        // This skips the header: list position 1 maps to items index 0.
        final int p = position - 1;
        GoodsViewHolder3 holder;
        // A new row creates its holder, which stores itself as the tag; new and recycled rows
        // alike then read the holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.promotion_goods_item,
                    null);
            holder = new GoodsViewHolder3(this, convertView);
        }
        holder = (GoodsViewHolder3) convertView.getTag();
        holder.titleView.setText(activity.items.get(p).getName());
        holder.subtitleView.setText(activity.items.get(p).getUnit());
        // The currency sign is at index 0, so the 0.6 span shrinks only the sign.
        String price = "￥" + activity.items.get(p).getPrice();
        SpannableStringBuilder style = new SpannableStringBuilder(price);
        style.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceView.setText(style);
        // With zero points, pointsView is cleared, so a recycled row does not keep the previous
        // item's points text.
        if (activity.items.get(p).getPoints() != 0) {
            String text = " + " + activity.items.get(p).getPoints() + "积分";
            String point = "" + activity.items.get(p).getPoints();
            style = new SpannableStringBuilder(text);
            // The span starts at 3, after the space, plus sign and space, and covers only the
            // digits, e.g. 25 points colours indices 3 to 5.
            style.setSpan(
                    new ForegroundColorSpan(-28122), 3, point.length() + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // set color
            holder.pointsView.setText(style);
        } else {
            holder.pointsView.setText("");
        }
        // This is applied on every bind, so a recycled row always keeps the strike-through.
        holder.oldPriceView.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        // A zero market price clears any earlier text on a recycled row.
        if (activity.items.get(p).getMarketPrice() != 0) {
            holder.oldPriceView.setText("" + activity.items.get(p).getMarketPrice());
        } else {
            holder.oldPriceView.setText("");
        }
        // New listeners are attached on every bind, so a recycled row acts on its current item
        // index, not the one it was first created for.
        holder.buyButton.setOnClickListener(new AddToCartClickListener3(this, p));
        holder.layout.setOnClickListener(new OpenPromotionClickListener(this, p));
        // refreshTimes selects the running case, which uses rest time, or the not-started case,
        // which uses span time. Each case shows the countdown only under 48 hours and otherwise
        // shows a status text, e.g. 30 hours shows the countdown and 72 shows the status.
        if (activity.items.get(p).refreshTimes()) {
            if (activity.items.get(p).getRestHours() < 48) {
                holder.countdownView.setVisibility(View.VISIBLE);
                holder.statusView.setVisibility(View.GONE);
                holder.countdownView.setTime(activity.items.get(p).getRestHours(), activity.items.get(p)
                        .getRestMinutes(), activity.items.get(p).getRestSeconds());
                holder.countdownView.getTextView().setText("距结束");
            } else {
                holder.countdownView.setVisibility(View.GONE);
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(" 活动正在进行中");
                holder.statusView.setTextColor(activity.getResources().getColor(
                        R.color.light_gray));
            }
        } else {
            if (activity.items.get(p).getSpanHours() < 48) {
                holder.countdownView.setVisibility(View.VISIBLE);
                holder.statusView.setVisibility(View.GONE);
                holder.countdownView.setTime(activity.items.get(p).getSpanHours(), activity.items.get(p)
                        .getSpanMinutes(), activity.items.get(p).getSpanSeconds());
                holder.countdownView.getTextView().setText("距开始");
            } else {
                holder.countdownView.setVisibility(View.GONE);
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText("活动尚未开始");
            }
        }
        // Every bind requests the item's picture into the reused ImageView, showing blank_img
        // until it loads or if the load fails.
        ImageListener listener = ImageLoader.getImageListener(holder.imageView,
                R.drawable.blank_img, R.drawable.blank_img);
        NWApplication.getInstance()
                .getImageLoader()
                .get("http://data.m.shop.example" + activity.items.get(p).getPic(),
                        listener);
        return convertView;
    }
}
