/*
 * List adapter that draws goods rows straight from CommodityListActivity's items list. Each bind
 * fills in the name, unit, price and points text, picks a tag image from the item's promotion
 * type, and starts an image load through the application's ImageLoader. It also wires two
 * index-carrying listeners: one on the cart button and one on the whole row, which opens the
 * detail screen. The list is filled elsewhere, so whoever changes items must call
 * notifyDataSetChanged.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class GoodsAdapter extends BaseAdapter {
    final CommodityListActivity activity;

    Activity context;

    public GoodsAdapter(CommodityListActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the activity's list directly, so the count always matches its current size.
        return activity.items.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(final int index, View v, ViewGroup parent) {
        if (v == null) {
            v = View.inflate(context, R.layout.item_commodity_2, null);
            // The holder sets itself as the view's tag in its constructor.
            new GoodsViewHolder2(this, v);
        }
        GoodsViewHolder2 holder = (GoodsViewHolder2) v.getTag();

        holder.nameView.setText(activity.items.get(index).getName());

        holder.attrView.setText(activity.items.get(index).getUnit());

        // The first character is the currency sign, and the span over 0..1 draws it at 60% size;
        // for example, price 12.5 gives "￥12.5" with a smaller "￥".
        String price = "￥" + activity.items.get(index).getPrice();
        Spannable wordtoSpan = new SpannableStringBuilder(price);
        wordtoSpan.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceView.setText(wordtoSpan);

        // The text is " + ", the number and a suffix, so the number starts at offset 3; for 120
        // the orange span covers offsets 3 to 6, exactly "120".
        if (activity.items.get(index).getPoints() != 0) {
            String points = " + "
                    + activity.items.get(index).getPoints() + "积分";
            String p = new StringBuilder().append(
                    activity.items.get(index).getPoints()).toString();
            Spannable span = new SpannableStringBuilder(points);
            span.setSpan(new ForegroundColorSpan(0xFFFF9226), 3, 3 + p.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.pointsView.setText(span);
        } else {
            // Cleared because a recycled row may still show another item's points.
            holder.pointsView.setText("");
        }

        holder.cartButton.setOnClickListener(new AddToCartClickListener(
                this, index));

        holder.container
                .setOnClickListener(new OpenBuyerClickListener(this, index));

        // Items with a nonzero promotion type hide the unit text, and type 0 sets it back to
        // VISIBLE because views are recycled.
        if (activity.items.get(index).getPromotionType() != 0) {
            holder.attrView.setVisibility(View.GONE);
        } else {
            holder.attrView.setVisibility(View.VISIBLE);
        }

        // Type 0, type 6 and any unlisted type get a fully transparent background, which also
        // removes a tag left on a recycled row.
        switch (activity.items.get(index).getPromotionType()) {
        case 0:
            holder.tagView.setBackgroundColor(Color.parseColor("#00ffffff"));
            break;
        case 1:
            holder.tagView.setBackgroundResource(R.drawable.tag_special);
            break;
        case 2:
            holder.tagView.setBackgroundResource(R.drawable.tag_discount);
            break;
        case 3:
            holder.tagView.setBackgroundResource(R.drawable.tag_gift_with_buy);
            break;
        case 4:
            holder.tagView
                    .setBackgroundResource(R.drawable.tag_group);
            break;
        case 5:
            holder.tagView.setBackgroundResource(R.drawable.tag_bonus);
            break;
        case 7:
            holder.tagView.setBackgroundResource(R.drawable.tag_buy_enough_gift);
            break;
        case 8:
            holder.tagView
                    .setBackgroundResource(R.drawable.tag_enough_gift);
            break;
        default:
            holder.tagView.setBackgroundColor(Color.parseColor("#00ffffff"));
            break;
        }

        // The launcher icon serves as both the placeholder and the error image.
        ImageListener listener = ImageLoader.getImageListener(holder.imageView,
                R.drawable.ic_launcher2, R.drawable.ic_launcher2);
        // getPic holds the image path from "pic", appended to a fixed host.
        NWApplication.getInstance().getImageLoader()
                .get("http://data.m.shop.example"
                        + activity.items.get(index).getPic(), listener);
        return v;
    }
}
