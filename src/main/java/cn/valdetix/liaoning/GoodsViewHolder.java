/*
 * Caches the views of one recommendation grid row so getView can skip repeated lookups. The
 * constructor finds each child by id and gives the badge new layout params placing it to the right
 * of the subtitle. It then stores itself as the row's tag, which BuyerRecommendAdapter reads back
 * on every bind.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GoodsViewHolder {
  ImageView cartButton;
  TextView badge;
  RelativeLayout container;
  ImageView imageView;
  TextView priceText;
  TextView pointsText;
  TextView subtitleText;
  TextView titleText;
  final BuyerRecommendAdapter adapter;
  
  public GoodsViewHolder(BuyerRecommendAdapter paramBuyerRecommendAdapter, View paramView)
  {
    this.adapter = paramBuyerRecommendAdapter;
    this.container = ((RelativeLayout)paramView.findViewById(R.id.buyer_item_container));
    this.titleText = ((TextView)paramView.findViewById(R.id.buy_item_title));
    this.subtitleText = ((TextView)paramView.findViewById(R.id.buy_item_subtitle));
    this.priceText = ((TextView)paramView.findViewById(R.id.buy_item_price));
    this.pointsText = ((TextView)paramView.findViewById(R.id.buy_item_points));
    this.imageView = ((ImageView)paramView.findViewById(R.id.buy_item_image));
    this.cartButton = ((ImageView)paramView.findViewById(R.id.buy_item_add_cart));
    this.badge = ((TextView)paramView.findViewById(R.id.buy_item_badge));
    // Sized by the app helper from 100 and 36; these params replace whatever the layout file gave
    // the badge.
    RelativeLayout.LayoutParams localLayoutParams = NWApplication.getInstance().createRelativeLayoutParams(100, 36);
    localLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.buy_item_subtitle);
    this.badge.setLayoutParams(localLayoutParams);
    // Without this tag the adapter's getTag would return null on the row's first bind.
    paramView.setTag(this);
  }
}
