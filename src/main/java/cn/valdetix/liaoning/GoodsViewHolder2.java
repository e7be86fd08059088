/*
 * View holder for a goods row: it looks up the row's text, image and button views once, places the
 * promotion tag, and stores itself as the view's tag so GoodsAdapter can reuse it for recycled
 * rows.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GoodsViewHolder2 {
    final GoodsAdapter adapter;

    RelativeLayout container;

    TextView nameView;

    TextView attrView;

    TextView priceView;

    TextView pointsView;

    ImageView imageView;

    ImageView cartButton;

    TextView tagView;

    public GoodsViewHolder2(GoodsAdapter adapter, View view) {
        this.adapter = adapter;
        container = (RelativeLayout) view
                .findViewById(R.id.item_root);
        nameView = (TextView) view.findViewById(R.id.item_commodity_title);
        attrView = (TextView) view.findViewById(R.id.item_commodity_desc);
        priceView = (TextView) view.findViewById(R.id.item_commodity_price);
        pointsView = (TextView) view.findViewById(R.id.item_commodity_points);
        imageView = (ImageView) view.findViewById(R.id.item_commodity_image);
        cartButton = (ImageView) view.findViewById(R.id.item_commodity_cart);
        tagView = (TextView) view.findViewById(R.id.item_commodity_tag);

        // The tag is sized 100 by 36 through createRelativeLayoutParams and placed right of the
        // unit text; setting new layout parameters drops any rules the layout file gave it.
        RelativeLayout.LayoutParams params = NWApplication.getInstance()
                .createRelativeLayoutParams(100, 36);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.item_commodity_desc);
        tagView.setLayoutParams(params);

        // GoodsAdapter casts this tag back to GoodsViewHolder2, so the tag must be this holder.
        view.setTag(this);
    }
}
