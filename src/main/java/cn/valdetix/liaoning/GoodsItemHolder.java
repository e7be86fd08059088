/*
 * View holder for one row of the group-buying list. It looks up each child view once from the
 * inflated row, gives the arrow view a fixed size, and stores itself as the row's tag. A recycled
 * row can then reach its views through getTag without new findViewById lookups.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.TimeTextView3;

class GoodsItemHolder {
    final GroupBuyingAdapter adapter;
    TextView titleView;
    TextView priceView;
    TextView countView;
    TextView tagView;
    TextView subtitleView;
    TextView oldPriceView;
    TextView sellPointView;
    ImageView pictureView;
    TextView statusView;
    TimeTextView3 countdownView;
    TextView checkView;
    LinearLayout container;

    public GoodsItemHolder(GroupBuyingAdapter adapter, View view) {
        this.adapter = adapter;
        container = (LinearLayout) view.findViewById(R.id.container);
        titleView = (TextView) view.findViewById(R.id.title);
        priceView = (TextView) view.findViewById(R.id.price);
        countView = (TextView) view.findViewById(R.id.promotion_count);
        tagView = (TextView) view.findViewById(R.id.label);
        subtitleView = (TextView) view.findViewById(R.id.subtitle);
        oldPriceView = (TextView) view.findViewById(R.id.old_price);
        sellPointView = (TextView) view.findViewById(R.id.sell_point);
        pictureView = (ImageView) view.findViewById(R.id.goods_picture);
        statusView = (TextView) view.findViewById(R.id.status);
        countdownView = (TimeTextView3) view.findViewById(R.id.time1);
        checkView = (TextView) view.findViewById(R.id.arrow);
        // The size of 36 by 36 goes through the app's layout-param factory, and the result is
        // centred vertically. Android accepts these params only if the arrow's parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = NWApplication.getInstance().createRelativeLayoutParams(36, 36);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        checkView.setLayoutParams(params);
        // Must come after all the lookups, because whoever reads the tag expects every field to be
        // filled.
        view.setTag(this);
    }
}
