/*
 * Shows the fragment's unfinished orders, one row per order. Each row has the order number, item
 * count, paid amount, a status or countdown, a strip of item pictures and a pay button. Remaining
 * time comes from minAmount, which OrderRefreshHandler lowers each second before calling
 * notifyDataSetChanged, so rows redraw with the new value. Binding the last row triggers the next
 * page load through the fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.GoodsDetail;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.toolbox.ImageLoader;
import cn.valdetix.liaoning.R;
import android.text.Spanned;

class OrderListAdapter2 extends BaseAdapter {
    final UnfinishedOrderFragment fragment;
    
    OrderListAdapter2(final UnfinishedOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public int getCount() {
        return this.fragment.orders.size();
    }
    
    @Override
    public Object getItem(final int position) {
        return this.fragment.orders.get(position);
    }
    
    @Override
    public long getItemId(final int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, final View v, final ViewGroup parent) {
        View convertView = v;
        if (convertView == null) {
            convertView = View.inflate(this.fragment.getActivity(), R.layout.order_list_item2, null);
            new OrderViewHolder(this, convertView);
        }
        final OrderViewHolder holder = (OrderViewHolder)convertView.getTag();
        // The order number is kept in the imageUrl field, filled from order_no by the response
        // listener.
        holder.orderNumberText.setText("订单编号：" + ((GoodsDetail) this.fragment.orders.get(position)).getImageUrl());
        final String s = "共" + ((GoodsDetail) this.fragment.orders.get(position)).getSold() + "件商品，实付金额：";
        final String s1 = new StringBuilder(String.valueOf(s)).append("￥").append(((GoodsDetail) this.fragment.orders.get(position)).getPrice()).toString();
        final SpannableStringBuilder builder = new SpannableStringBuilder(s1);
        // Only the currency sign and amount are colored: for 3 items at 59.0 the prefix s is 11
        // characters and s1 is 16, so the span covers 11 to 16.
        builder.setSpan(new ForegroundColorSpan(-26368), s.length(), s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceText.setText(builder);
        // A recycled row still holds the previous order's thumbnails; clearing first keeps
        // pictures from piling up.
        holder.imageContainer.removeAllViews();
        // Types 2 and 3 show a fixed label whatever time remains; other types show mm:ss while
        // seconds remain and an expired label at zero or below.
        if (((GoodsDetail) this.fragment.orders.get(position)).getStock() == 2) {
            holder.statusText.setText("团购订单");
        }
        else if (((GoodsDetail) this.fragment.orders.get(position)).getStock() == 3) {
            holder.statusText.setText("预售订单");
        }
        else if (((GoodsDetail) this.fragment.orders.get(position)).getMinAmount() > 0) {
            // remaining time as mm:ss, minutes capped at 99
            int m = ((GoodsDetail) this.fragment.orders.get(position)).getMinAmount() / 60;
            if (m > 99) {
                m = 99;
            }
            String result;
            if (m < 10) {
                result = "0" + m;
            }
            else {
                result = "" + m;
            }
            // For example, 125 seconds shows 02:05, and 6020 seconds is 100 minutes, capped to
            // show 99:20.
            int s2 = ((GoodsDetail) this.fragment.orders.get(position)).getMinAmount() % 60;
            if (s2 < 10) {
                result = result + ":0" + s2;
            }
            else {
                result = result + ":" + s2;
            }
            holder.statusText.setText(result);
        }
        else {
            holder.statusText.setText("此订单已过期");
        }
        // One framed picture is added per product in the order's options, each loaded from its own
        // path, with the placeholder shown while loading and on failure.
        for (int i = 0; i < ((GoodsDetail) this.fragment.orders.get(position)).getOptions().size(); ++i) {
            final ImageView imageView = new ImageView(this.fragment.getActivity());
            imageView.setBackgroundResource(R.drawable.order_goods_frame);
            imageView.setPadding(1, 1, 1, 1);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.imageContainer.addView((View)imageView);
            final LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(160, 160);
            params.gravity = 16;
            params.rightMargin = NWApplication.getInstance().scaleHeight(16);
            imageView.setLayoutParams((ViewGroup.LayoutParams)params);
            final ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, R.drawable.image_placeholder, R.drawable.image_placeholder);
            NWApplication.getInstance().getImageLoader().get("http://data.m.valdetix.cn" + ((Product)((GoodsDetail) this.fragment.orders.get(position)).getOptions().get(i)).getPic(), listener);
        }
        // A type 2 order with gb_status 1 shares the label used by every other type; a type 2
        // order with any other status gets its own label.
        if (((GoodsDetail) this.fragment.orders.get(position)).getStock() == 2) {
            if (((GoodsDetail) this.fragment.orders.get(position)).getMaxAmount() == 1) {
                holder.payButton.setText("继续支付");
            }
            else {
                holder.payButton.setText("团购中");
            }
        }
        else {
            holder.payButton.setText("继续支付");
        }
        // The row and the picture strip both open the order detail and the button opens payment;
        // all three listeners are rebuilt on each bind to carry this position.
        holder.itemLayout.setOnClickListener(new OrderCardClickListener(this, position));
        holder.imageContainer.setOnClickListener(new OrderStatusClickListener(this, position));
        holder.payButton.setOnClickListener(new PayButtonClickListener(this, position));
        // the last row is showing: load the next page if there is one
        if (position == this.fragment.orders.size() - 1 && this.fragment.currentPage <= this.fragment.pageCount) {
            this.fragment.loadOrders();
        }
        return convertView;
    }
}
