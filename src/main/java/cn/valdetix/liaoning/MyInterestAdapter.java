/*
 * Binds each entry of the activity's items list to a my_interest_item row. Each row shows the
 * name, the unit, the price with a shrunk prefix character, optional points text, a status tag
 * chosen by promotion type, buy and cancel click listeners, and an image from the shared Volley
 * ImageLoader. Rows are reused through MyInterestViewHolder, which attaches itself as the view's
 * tag. getCount reads the list size on every call, so the activity must call notifyDataSetChanged
 * after it changes items.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;

class MyInterestAdapter extends BaseAdapter {
    final MyInterestActivity activity;

    MyInterestAdapter(MyInterestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyInterestViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder's constructor stores
        // itself as the view's tag, so the getTag below finds it in both cases.
        if (convertView == null) {
            convertView = View.inflate(activity.getApplicationContext(),
                    R.layout.my_interest_item, null);
            holder = new MyInterestViewHolder(this, convertView);// 为View初始化Holder,从而优化加载
        }
        holder = (MyInterestViewHolder) convertView.getTag();// 获得Holder
        holder.title.setText(activity.items.get(position).getName());
        holder.subtitle.setText(activity.items.get(position).getUnit());
        String priceString = "\uffe5" + activity.items.get(position).getPrice();
        SpannableStringBuilder builder = new SpannableStringBuilder(priceString);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan((float) 0.6);
        // Only the first character, the fixed prefix, is drawn at 60% size. For a price of 12.5,
        // the prefix shrinks and "12.5" stays at full size.
        builder.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.price.setText(builder);
        if (activity.items.get(position).getPoints() != 0){
            String temp = " + " + activity.items.get(position).getPoints() + "积分";
            String integral = activity.items.get(position).getPoints() + "";
            SpannableStringBuilder builder1 = new SpannableStringBuilder(temp);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFF9226);
            // The colour span starts at index 3, just after the three-character " + " prefix, and
            // covers only the digits. For 120 points, the text is " + 120" plus the suffix, and
            // indices 3 to 6 are coloured.
            builder1.setSpan(redSpan, 3, 3+integral.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.points.setText(builder1);
        } else {
            // recycled rows must not keep the previous item's points
            holder.points.setText("");
        }
        // Any non-zero promotion type hides the unit subtitle. Type 0 shows it again, which
        // matters because recycled rows keep their last visibility.
        if (activity.items.get(position).getPromotionType() != 0) {
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.subtitle.setVisibility(View.VISIBLE);
        }
        // Type 0, type 6 and every other unlisted value get a transparent background. Each listed
        // type sets its own tag drawable.
        switch(activity.items.get(position).getPromotionType()) {
            case 0:
                holder.statusView.setBackgroundColor(Color.parseColor("#00ffffff"));
                break;
            case 1:
                holder.statusView.setBackgroundResource(R.drawable.tag_sell_out);
                break;
            case 2:
                holder.statusView.setBackgroundResource(R.drawable.tag_wait_sale);
                break;
            case 3:
                holder.statusView.setBackgroundResource(R.drawable.tag_wait_delivery);
                break;
            case 4:
                holder.statusView.setBackgroundResource(R.drawable.tag_not_sale);
                break;
            case 5:
                holder.statusView.setBackgroundResource(R.drawable.tag_xian_huo);
                break;
            case 7:
                holder.statusView.setBackgroundResource(R.drawable.tag_huan_gou);
                break;
            case 8:
                holder.statusView.setBackgroundResource(R.drawable.tag_dun_huo);
                break;
            default:
                holder.statusView.setBackgroundColor(Color.parseColor("#00ffffff"));
                break;
        }
        // The listeners are rebuilt on every bind, so they carry this row's current position
        // rather than the position the recycled view showed before.
        holder.actionButton.setOnClickListener(new MyInterestBuyClickListener(this, position));
        holder.cancelButton.setOnClickListener(new MyInterestCancelClickListener(this, position));
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(
                holder.image, R.drawable.aton_nuwa_or_placeholder,
                R.drawable.aton_nuwa_or_placeholder);
        // The image path is appended to a fixed host prefix. The placeholder shows while the image
        // loads and again if loading fails.
        NWApplication.getInstance().getImageLoader()
                .get("http://data.m.shop.example" + activity.items.get(position).getPic(), listener);
        return convertView;
    }

}
