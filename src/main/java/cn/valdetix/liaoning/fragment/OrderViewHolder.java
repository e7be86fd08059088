/*
 * Looks up the views of one order row once at inflation and gives the price text and pay button
 * their size and margins through the application's layout helpers. It then stores itself as the
 * row's tag for OrderListAdapter2 to read back on reuse.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

class OrderViewHolder {
    final OrderListAdapter2 adapter;
    LinearLayout itemLayout;
    LinearLayout imageContainer;
    TextView priceText;
    TextView statusText;
    TextView payButton;
    TextView orderNumberText;

    public OrderViewHolder(final OrderListAdapter2 this$0, final View convertView) {
        this.adapter = this$0;
        this.itemLayout = (LinearLayout)convertView.findViewById(R.id.root);
        this.imageContainer = (LinearLayout)convertView.findViewById(R.id.piclyout);
        this.priceText = (TextView)convertView.findViewById(R.id.content);
        // The price text gets 420 by 100 parameters with a left margin from scaleWidth(20);
        // because this is set here, it is not redone on each bind.
        final LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(420, 100);
        params.leftMargin = NWApplication.getInstance().scaleWidth(20);
        this.priceText.setLayoutParams((ViewGroup.LayoutParams)params);
        this.orderNumberText = (TextView)convertView.findViewById(R.id.textview_number);
        this.statusText = (TextView)convertView.findViewById(R.id.orderstate);
        this.payButton = (TextView)convertView.findViewById(R.id.pay);
        // The pay button is sized 160 by 58 with a scaled left margin of 10.
        final LinearLayout.LayoutParams buttonParams = NWApplication.getInstance().createLinearLayoutParams(160, 58);
        buttonParams.leftMargin = NWApplication.getInstance().scaleWidth(10);
        buttonParams.gravity = 16;
        this.payButton.setLayoutParams((ViewGroup.LayoutParams)buttonParams);
        convertView.setTag((Object)this);
    }
}
