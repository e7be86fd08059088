/*
 * Opens a product detail screen when a row in the order's goods list is tapped. The Product at the
 * tapped position in activity.goodsItems chooses the target screen by its promotion type. Each
 * branch packs the attribute id, quantity, a type value, showbtn false and position -1 into a
 * Bundle. That Bundle travels under an extra key specific to the target screen.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.Product;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
  final OrderDetailActivity activity;

  OrderItemClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent;
    Bundle bundle;
    // position indexes goodsItems directly, so the list rows must match that list one to one.
    switch(((Product)this.activity.goodsItems.get(position)).getPromotionType()) {
      // Promotion type 1 opens BuyNowContentActivity with type 1 under the "goods" key.
      case 1:
        intent = new Intent(this.activity, BuyNowContentActivity.class);
        bundle = new Bundle();
        bundle.putString("goods_attr_id", ((Product)this.activity.goodsItems.get(position)).getGoodsAttrId());
        bundle.putString("promotions_id", ((Product)this.activity.goodsItems.get(position)).getPromotionsId());
        bundle.putInt("type", 1);
        bundle.putBoolean("showbtn", false);
        bundle.putInt("goodsnum", ((Product)this.activity.goodsItems.get(position)).getQuantity());
        bundle.putInt("position", -1);
        intent.putExtra("goods", bundle);
        this.activity.startActivity(intent);
        break;
      // Promotion type 2 opens GroupBuyingContentActivity with type 2 under the "group" key.
      case 2:
        intent = new Intent(this.activity, GroupBuyingContentActivity.class);
        bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("goods_attr_id", ((Product)this.activity.goodsItems.get(position)).getGoodsAttrId());
        bundle.putString("promotions_id", ((Product)this.activity.goodsItems.get(position)).getPromotionsId());
        bundle.putBoolean("showbtn", false);
        bundle.putInt("goodsnum", ((Product)this.activity.goodsItems.get(position)).getQuantity());
        bundle.putInt("position", -1);
        intent.putExtra("group", bundle);
        this.activity.startActivity(intent);
        break;
      // Promotion type 3 opens LeadupContentActivity with type 3 under the "bd" key.
      case 3:
        intent = new Intent(this.activity, LeadupContentActivity.class);
        bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("goods_attr_id", ((Product)this.activity.goodsItems.get(position)).getGoodsAttrId());
        bundle.putString("promotions_id", ((Product)this.activity.goodsItems.get(position)).getPromotionsId());
        bundle.putBoolean("showbtn", false);
        bundle.putInt("goodsnum", ((Product)this.activity.goodsItems.get(position)).getQuantity());
        bundle.putInt("position", -1);
        intent.putExtra("bd", bundle);
        this.activity.startActivity(intent);
        break;
      // Promotion type 8 passes the promotion type itself as type, so type is 8, under the
      // "commodity" key.
      case 8:
        intent = new Intent(this.activity, CommodityDetailsActivity.class);
        bundle = new Bundle();
        bundle.putString("goods_attr_id", ((Product)this.activity.goodsItems.get(position)).getGoodsAttrId());
        bundle.putString("promotions_id", ((Product)this.activity.goodsItems.get(position)).getPromotionsId());
        bundle.putInt("type", ((Product)this.activity.goodsItems.get(position)).getPromotionType());
        bundle.putBoolean("showbtn", false);
        bundle.putInt("goodsnum", ((Product)this.activity.goodsItems.get(position)).getQuantity());
        bundle.putInt("position", -1);
        intent.putExtra("commodity", bundle);
        this.activity.startActivity(intent);
        break;
      // Any other promotion type, including 0, opens BuyerActivity under "goods" and passes the
      // raw promotion type as type. This is the only branch that sends no promotions_id.
      default:
        intent = new Intent(this.activity, BuyerActivity.class);
        bundle = new Bundle();
        bundle.putString("goods_attr_id", ((Product)this.activity.goodsItems.get(position)).getGoodsAttrId());
        bundle.putInt("type", ((Product)this.activity.goodsItems.get(position)).getPromotionType());
        bundle.putBoolean("showbtn", false);
        bundle.putInt("goodsnum", ((Product)this.activity.goodsItems.get(position)).getQuantity());
        bundle.putInt("position", -1);
        intent.putExtra("goods", bundle);
        this.activity.startActivity(intent);
        break;
    }

  }
}
