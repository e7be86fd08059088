/*
 * Binds the finished-orders list from FinishedFragment.orders. Each GoodsDetail carries the order
 * number in imageUrl, the item count in sold, the paid total in price, the order type in stock and
 * the product pictures in options. Each row shows those fields, a strip of thumbnails, and four
 * click targets bound to the row's position. Binding the last row also loads the next page while
 * pageNumber has not passed pageSize.
 */
package cn.valdetix.liaoning.fragment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

public class FinishedOrderAdapter extends BaseAdapter
{

	final FinishedFragment finishedFragment;

  public FinishedOrderAdapter(FinishedFragment frag)
  {
	  finishedFragment = frag;
  }

  public int getCount()
  {
    return finishedFragment.orders.size();
  }

  public Object getItem(int position)
  {
    return this.finishedFragment.orders.get(position);
  }

  public long getItemId(int position)
  {
    return (long)position;
  }

  public View getView(final int position, View convertView, ViewGroup parent)
  {
	  FinishedViewHolder holder;
	  if (convertView == null) {
	        convertView = View.inflate(finishedFragment.getActivity(), R.layout.finished_frag_item, null);
	        // The new holder is not kept here; for new and recycled rows alike, it is read back
	        // from the view's tag on the next line.
	        new FinishedViewHolder(this, convertView);
	    }
	    holder = (FinishedViewHolder) convertView.getTag();
        holder.statusText.setText("订单编号：" + finishedFragment.orders.get(position).getImageUrl());
        String contentStr = "共" + finishedFragment.orders.get(position).getSold() + "件商品，实付金额：";
        String amountStr = contentStr + "￥" + finishedFragment.orders.get(position).getPrice();
        // Only the price part is coloured. For 3 items at 25.5 the text is "共3件商品，实付金额：￥25.5", and
        // the span starts at contentStr's length, so it covers "￥25.5".
        SpannableStringBuilder builder = new SpannableStringBuilder(amountStr);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFF9900);
        builder.setSpan(redSpan, contentStr.length(), amountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.orderNoText.setText(builder);
		// Cleared first because a recycled row still holds the thumbnails of the order it showed
		// before.
		holder.buttonLayout.removeAllViews();
		// Order type 2 labels the row as a group-buy order and 3 as a pre-sale order; any other
		// type gets an empty label.
		if(finishedFragment.orders.get(position).getStock() == 2) {
			holder.totalText.setText("团购订单");
		} else if(finishedFragment.orders.get(position).getStock() == 3) {
			holder.totalText.setText("预售订单");
		} else {
			holder.totalText.setText("");
		}
		for(int i = 0; i < finishedFragment.orders.get(position).getOptions().size(); i++) {
	        ImageView imgView = new ImageView(finishedFragment.getActivity());
	        imgView.setBackgroundResource(R.drawable.frame_background);
	        imgView.setPadding(1, 1, 1, 1);
	        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.buttonLayout.addView(imgView);
            LinearLayout.LayoutParams lParams = NWApplication.getInstance().createLinearLayoutParams(160, 160);
            lParams.gravity = Gravity.CENTER_VERTICAL;
            lParams.rightMargin = NWApplication.getInstance().scaleHeight(16);
            imgView.setLayoutParams(lParams);
            ImageListener listener = ImageLoader.getImageListener(imgView, R.drawable.find_view_image_backup, R.drawable.find_view_image_backup);
            NWApplication.getInstance().getImageLoader().get("http://data.m.example" + finishedFragment.orders.get(position).getOptions().get(i).getPic(), listener);
		}
		// New listeners on every bind keep a recycled row from acting on the position it showed
		// earlier.
		holder.cancelText.setOnClickListener(new OrderCancelClickListener(this, position));
		holder.actionText.setOnClickListener(new OrderRetryClickListener(this, position));
		holder.goodsLayout.setOnClickListener(new OrderDetailClickListener(this, position));
		holder.buttonLayout.setOnClickListener(new OrderDetailRowClickListener(this, position));
      // Reaching the last row is the load-more trigger for the next page.
      if(position == finishedFragment.orders.size() - 1) {
    	  if(finishedFragment.pageNumber <= finishedFragment.pageSize) {
    		  finishedFragment.loadOrders();
    	  }
      }
      return convertView;
    
  }
}
