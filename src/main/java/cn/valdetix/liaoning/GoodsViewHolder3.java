/*
 * Looks up the views of one promotion goods row once and stores itself as the row view's tag, so
 * the adapter can rebind a recycled row without searching again. The icon view also gets params
 * built from 36 and 36, centred vertically in its parent.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.TimeTextView3;

class GoodsViewHolder3 {

    LinearLayout layout;
    TextView titleView;
    TextView subtitleView;
    TextView statusView;
    TextView priceView;
    TextView oldPriceView;
    TextView pointsView;
    ImageView imageView;
    TextView buyButton;
    TimeTextView3 countdownView;
    ImageView iconView;
    final LeadupGoodsAdapter adapter;

    public GoodsViewHolder3(LeadupGoodsAdapter adapter, View v) {
        this.adapter = adapter;
        layout = (LinearLayout) v.findViewById(R.id.goods_layout);
        titleView = (TextView) v.findViewById(R.id.goods_title);
        subtitleView = (TextView) v.findViewById(R.id.goods_subtitle);
        statusView = (TextView) v.findViewById(R.id.goods_status);
        priceView = (TextView) v.findViewById(R.id.goods_price);
        oldPriceView = (TextView) v.findViewById(R.id.goods_oldprice);
        pointsView = (TextView) v.findViewById(R.id.goods_points);
        imageView = (ImageView) v.findViewById(R.id.goods_image);
        buyButton = (TextView) v.findViewById(R.id.buy_button);
        countdownView = (TimeTextView3) v.findViewById(R.id.goods_countdown);
        iconView = (ImageView) v.findViewById(R.id.self_rebate);
        // These params replace the icon's inflated layout params; the RelativeLayout type and
        // CENTER_VERTICAL rule assume the icon sits in a RelativeLayout.
        RelativeLayout.LayoutParams params = NWApplication.getInstance()
                .createRelativeLayoutParams(36, 36);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        iconView.setLayoutParams(params);
        // getView reads the holder only through this tag, even right after constructing it.
        v.setTag(this);
    }
}
