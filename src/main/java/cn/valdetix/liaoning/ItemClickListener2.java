/*
 * Opens the detail screen for an order line the user taps. The screen is chosen from the
 * activity's order type and from the product's promotion type. Each branch reads the tapped
 * Product from the activity's goodsList at the given position. It bundles that product's ids,
 * quantity and cart id under the key its target screen reads. For order type 5 the screen is
 * started with no result expected. In every other case the row index is stored on the activity,
 * and the screen is started for a result with request code 13.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.Product;

class ItemClickListener2 implements AdapterView.OnItemClickListener {
    final FirmOrderActivity activity;

    ItemClickListener2(FirmOrderActivity firmOrderActivity) {
        this.activity = firmOrderActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent Intent;
        Bundle bundle;
        // Order type 5 does not set editingProductIndex, passes position -1 instead of the row,
        // and uses plain startActivity, so no result is asked for.
        if (this.activity.orderType == 5) {
            Intent = new Intent(this.activity, BuyerActivity.class);
            bundle = new Bundle();
            // Product fields carry other meanings here: getGoodsAttrId holds goods_attr_id, getPromotionsId
            // holds promotions_id, getTag holds cart_id and getPromotionType holds the goods type, as
            // filled in by OrderResponseListener.
            bundle.putString("goods_attr_id", ((Product) this.activity.goodsList.get(position)).getGoodsAttrId());
            bundle.putInt("type", ((Product) this.activity.goodsList.get(position)).getPromotionType());
            // showbtn is passed as false on every branch, here and below.
            bundle.putBoolean("showbtn", false);
            // goodsnum is the line's quantity, taken from the last order response.
            bundle.putInt("goodsnum", ((Product) this.activity.goodsList.get(position)).getQuantity());
            bundle.putInt("position", -1);
            Intent.putExtra("goods", bundle);
            this.activity.startActivity(Intent);
            return;
        }
        // Stored before any screen starts, so the activity already holds the row being opened when
        // a request-code-13 result returns.
        this.activity.editingProductIndex = position;
        // Promotion types 1, 2, 3 and 8 each have their own screen and bundle key: goods, group,
        // bd and commodity. Any other value falls through to BuyerActivity under goods.
        switch (((Product) this.activity.goodsList.get(position)).getPromotionType()) {
            case 1:
                Intent = new Intent(this.activity, BuyNowContentActivity.class);
                bundle = new Bundle();
                // Cases 1 to 3 send their case number as type. Case 8 and the default pass the
                // product's own promotion type, which in case 8 is also 8.
                bundle.putInt("type", 1);
                bundle.putString("goods_attr_id", ((Product) this.activity.goodsList.get(position)).getGoodsAttrId());
                bundle.putString("promotions_id", ((Product) this.activity.goodsList.get(position)).getPromotionsId());
                bundle.putBoolean("showbtn", false);
                bundle.putInt("goodsnum", ((Product) this.activity.goodsList.get(position)).getQuantity());
                // The real row index and cart_id are passed here, along with request code 13,
                // which every branch below shares.
                bundle.putInt("position", position);
                bundle.putString("cart_id", ((Product) this.activity.goodsList.get(position)).getTag());
                Intent.putExtra("goods", bundle);
                this.activity.startActivityForResult(Intent, 13);
                break;
            case 2:
                Intent = new Intent(this.activity, GroupBuyingContentActivity.class);
                bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("goods_attr_id", ((Product) this.activity.goodsList.get(position)).getGoodsAttrId());
                bundle.putString("promotions_id", ((Product) this.activity.goodsList.get(position)).getPromotionsId());
                bundle.putBoolean("showbtn", false);
                bundle.putInt("goodsnum", ((Product) this.activity.goodsList.get(position)).getQuantity());
                bundle.putInt("position", position);
                bundle.putString("cart_id", ((Product) this.activity.goodsList.get(position)).getTag());
                Intent.putExtra("group", bundle);
                this.activity.startActivityForResult(Intent, 13);
                break;
            case 3:
                Intent = new Intent(this.activity, LeadupContentActivity.class);
                bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("goods_attr_id", ((Product) this.activity.goodsList.get(position)).getGoodsAttrId());
                bundle.putString("promotions_id", ((Product) this.activity.goodsList.get(position)).getPromotionsId());
                bundle.putBoolean("showbtn", false);
                bundle.putInt("goodsnum", ((Product) this.activity.goodsList.get(position)).getQuantity());
                bundle.putInt("position", position);
                bundle.putString("cart_id", ((Product) this.activity.goodsList.get(position)).getTag());
                Intent.putExtra("bd", bundle);
                this.activity.startActivityForResult(Intent, 13);
                break;
            case 8:
                Intent = new Intent(this.activity, CommodityDetailsActivity.class);
                bundle = new Bundle();
                bundle.putString("goods_attr_id", ((Product) this.activity.goodsList.get(position)).getGoodsAttrId());
                bundle.putString("promotions_id", ((Product) this.activity.goodsList.get(position)).getPromotionsId());
                bundle.putInt("type", ((Product) this.activity.goodsList.get(position)).getPromotionType());
                bundle.putBoolean("showbtn", false);
                bundle.putInt("goodsnum", ((Product) this.activity.goodsList.get(position)).getQuantity());
                bundle.putInt("position", position);
                bundle.putString("cart_id", ((Product) this.activity.goodsList.get(position)).getTag());
                Intent.putExtra("commodity", bundle);
                this.activity.startActivityForResult(Intent, 13);
                break;
            // Unlike the four named cases, the default branch passes no promotions_id.
            default:
                Intent = new Intent(this.activity, BuyerActivity.class);
                bundle = new Bundle();
                bundle.putString("goods_attr_id", ((Product) this.activity.goodsList.get(position)).getGoodsAttrId());
                bundle.putInt("type", ((Product) this.activity.goodsList.get(position)).getPromotionType());
                bundle.putBoolean("showbtn", false);
                bundle.putInt("goodsnum", ((Product) this.activity.goodsList.get(position)).getQuantity());
                bundle.putInt("position", position);
                bundle.putString("cart_id", ((Product) this.activity.goodsList.get(position)).getTag());
                Intent.putExtra("goods", bundle);
                this.activity.startActivityForResult(Intent, 13);
                break;
        }
    }
}
