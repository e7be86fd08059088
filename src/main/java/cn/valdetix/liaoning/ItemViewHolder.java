package cn.valdetix.liaoning;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder for a single product item in the product list.
 * Holds references to all sub-views so findViewById() is called only once.
 */
class ItemViewHolder {
    /**
     * The adapter reference is stored but never read by the holder itself.
     */
    final GoodsListAdapter adapter;

    /**
     * All fields are set once when the row is inflated and reused while the view is recycled.
     */
    LinearLayout container;
    ImageView imageView;
    TextView titleView;
    TextView labelView;
    TextView priceView;
    TextView subtitleView;
    FrameLayout bottomBar;
    FrameLayout cartButtonFrame;
    TextView countBadge;
    ImageView badgeView;

    ItemViewHolder(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }
}
