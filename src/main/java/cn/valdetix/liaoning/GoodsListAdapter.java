/*
 * Feeds the activity's product list into list cells. Each getView call either inflates
 * goods_grid_item and caches its sub-views and sizes in an ItemViewHolder stored as the view tag,
 * or reuses a recycled cell's holder. It then rebinds every field from activity.items at that
 * position and attaches fresh listeners carrying the position to the add-to-cart and detail
 * handlers.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import cn.valdetix.liaoning.model.Product;
import android.text.Spanned;

/**
 * Adapter for the product list of CommodityListActivity2. Binds name, subtitle,
 * price (currency sign at half size via RelativeSizeSpan), unit label, promotion
 * badge, cart count and the cart-add / detail click listeners, and loads the
 * product image through the app's ImageLoader.
 */
class GoodsListAdapter extends BaseAdapter {
    /**
     * The owning activity: its items list is the only data source here, and it also serves as the
     * inflation context and supplies dpToPx.
     */
    final CommodityListActivity2 activity;

    GoodsListAdapter(CommodityListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count follows activity.items directly, so notifyDataSetChanged must be called
        // after that list changes, as the add-cart response does after raising a quantity.
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // View lookup and sizing run only when a new cell is inflated; a recycled cell keeps its
        // holder and layout params from its first inflation, so only content is rebound below.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            holder = new ItemViewHolder(this);
            // Inflating with a null parent drops the root's own layout params, so the container
            // params set just below replace them.
            convertView = inflater.inflate(R.layout.goods_grid_item, null);

            holder.container = (LinearLayout) convertView.findViewById(R.id.linear_product_item);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview_product);
            holder.titleView = (TextView) convertView.findViewById(R.id.textview_product_title);
            holder.labelView = (TextView) convertView.findViewById(R.id.textview_product_label);
            holder.priceView = (TextView) convertView.findViewById(R.id.textview_product_price);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.textview_product_subtitle);

            // Cell width is scaleHeight(305), and the height of -2 is the platform's wrap-content
            // value, so the cell grows with its text.
            AbsListView.LayoutParams containerLP = new AbsListView.LayoutParams(
                    NWApplication.getInstance().scaleHeight(305), -2);
            holder.container.setLayoutParams(containerLP);

            // The image spans the cell width (-1 is match-parent) at a height of 301 passed
            // through createLinearLayoutParams.
            LinearLayout.LayoutParams imgLP = NWApplication.getInstance().createLinearLayoutParams(-1, 301);
            imgLP.gravity = 1;
            holder.imageView.setLayoutParams(imgLP);

            holder.bottomBar = (FrameLayout) convertView.findViewById(R.id.layout_product_bottom);
            LinearLayout.LayoutParams bottomLP = NWApplication.getInstance().createLinearLayoutParams(-1, 80);
            holder.bottomBar.setLayoutParams(bottomLP);

            holder.cartButtonFrame = (FrameLayout) convertView.findViewById(R.id.framelayout_product_cart);
            // Sizes here mix three conversions: createFrameLayoutParams for the frames, scaleWidth
            // for the count badge margins and the activity's dpToPx for the promotion badge
            // margin.
            FrameLayout.LayoutParams cartFrameLP = NWApplication.getInstance().createFrameLayoutParams(56, 56);
            cartFrameLP.gravity = 85;
            holder.cartButtonFrame.setLayoutParams(cartFrameLP);

            holder.countBadge = (TextView) convertView.findViewById(R.id.textview_product_count);
            FrameLayout.LayoutParams countLP = NWApplication.getInstance().createFrameLayoutParams(20, 20);
            countLP.gravity = 53;
            countLP.topMargin = NWApplication.getInstance().scaleWidth(7);
            countLP.rightMargin = NWApplication.getInstance().scaleWidth(7);
            holder.countBadge.setLayoutParams(countLP);

            holder.badgeView = (ImageView) convertView.findViewById(R.id.imageview_product_badge);
            FrameLayout.LayoutParams badgeLP = NWApplication.getInstance().createFrameLayoutParams(90, 30);
            badgeLP.leftMargin = activity.dpToPx(10);
            holder.badgeView.setLayoutParams(badgeLP);

            // Storing the holder as the tag is what lets the else branch recover it when the cell
            // is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Every field below is set on every call, including the cleared ones, because a recycled
        // cell still shows the previous product's values.
        holder.titleView.setText(((Product) activity.items.get(position)).getName());
        // The subtitle shows getImageUrl's text, while the image itself is loaded from
        // getPic.
        holder.subtitleView.setText(((Product) activity.items.get(position)).getImageUrl());

        // For a price of 12.5 the text is "￥12.5", five characters, with only the first drawn at
        // half size.
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(
                "￥" + ((Product) activity.items.get(position)).getPrice());
        // The span covers index 0 to 1, so only the currency sign is halved.
        priceBuilder.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceView.setText(priceBuilder);

        // Promotion types 0 and unknown show the unit label and hide the badge. Types
        // 1–5, 7 and 8 show a badge and clear the label.
        switch (((Product) activity.items.get(position)).getPromotionType()) {
            case 0:
                // Cases 0 and default do the same thing: they remove the badge from layout and
                // restore the unit text, undoing what a recycled promoted cell left behind.
                holder.badgeView.setBackgroundColor(Color.parseColor("#00ffffff"));
                holder.badgeView.setVisibility(View.GONE);
                holder.labelView.setText(((Product) activity.items.get(position)).getUnit());
                break;
            case 1:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_1);
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.labelView.setText("");
                break;
            case 2:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_2);
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.labelView.setText("");
                break;
            case 3:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_3);
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.labelView.setText("");
                break;
            case 4:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_4);
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.labelView.setText("");
                break;
            case 5:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_5);
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.labelView.setText("");
                break;
            // Type 6 has no case of its own, so it falls to default and shows the unit label.
            case 7:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_7);
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.labelView.setText("");
                break;
            case 8:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_8);
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.labelView.setText("");
                break;
            default:
                holder.badgeView.setBackgroundColor(Color.parseColor("#00ffffff"));
                holder.badgeView.setVisibility(View.GONE);
                holder.labelView.setText(((Product) activity.items.get(position)).getUnit());
                break;
        }

        // A quantity of 0 or less removes the count badge with GONE; a quantity of 3 shows the
        // text "3".
        if (((Product) activity.items.get(position)).getQuantity() > 0) {
            holder.countBadge.setText(new StringBuilder(String.valueOf(((Product) activity.items.get(position)).getQuantity())).toString());
            holder.countBadge.setVisibility(View.VISIBLE);
        } else {
            holder.countBadge.setVisibility(View.GONE);
        }

        // New listeners are attached on every bind, so a recycled cell's buttons act on its
        // current position rather than the one it was first built for.
        holder.cartButtonFrame.setOnClickListener(new AddToCartClickListener2(this, position));
        holder.container.setOnClickListener(new GoodsDetailClickListener(this, position));

        // The same placeholder serves as both the default and the error image, so a failed load
        // looks the same as one still in progress.
        ImageListener imageListener = ImageLoader.getImageListener(holder.imageView, R.drawable.image_placeholder, R.drawable.image_placeholder);
        // The picture path is appended to the host, so it must begin with a slash.
        String imageUrl = "http://data.m.shop.example" + ((Product) activity.items.get(position)).getPic();
        NWApplication.getInstance().getImageLoader().get(imageUrl, imageListener);

        return convertView;
    }
}
