/*
 * Opens a detail screen for a tapped row of MyInterestActivity. Each branch builds a Bundle with
 * goods_attr_id, a type and showbtn set to true. It stores the Bundle under an extra key that
 * differs per screen and returns after starting the activity.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.Product;

/**
 * Chooses the detail screen from the item's promotion type, the server's type.
 */
class InterestItemClickListener implements AdapterView.OnItemClickListener {
    final MyInterestActivity activity;

    InterestItemClickListener(MyInterestActivity myInterestActivity) {
        this.activity = myInterestActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The same int InterestListListener read from the reply's type; every case returns, so no
        // branch falls through into the next.
        switch (activity.items.get(position).getPromotionType()) {
            case 1:
                Intent intent = new Intent(activity, BuyNowContentActivity.class);
                Bundle bundle = new Bundle();
                // The cast throws ClassCastException if the row is not a Product; every branch
                // below relies on it.
                bundle.putString("goods_attr_id", ((Product) activity.items.get(position)).getGoodsAttrId());
                bundle.putString("promotions_id", ((Product) activity.items.get(position)).getPromotionsId());
                // Type 1 goes to BuyNowContentActivity under the extra key goods, with the type
                // fixed at 1.
                bundle.putInt("type", 1);
                bundle.putBoolean("showbtn", true);
                intent.putExtra("goods", bundle);
                activity.startActivity(intent);
              return;
            // Type 2 goes to GroupBuyingContentActivity, and its bundle is stored under the key
            // group rather than goods.
            case 2:
                Intent groupintent = new Intent(activity, GroupBuyingContentActivity.class);
                Bundle groupbundle = new Bundle();
                groupbundle.putInt("type", 2);
                groupbundle.putString("goods_attr_id", ((Product) activity.items.get(position)).getGoodsAttrId());
                groupbundle.putString("promotions_id", ((Product) activity.items.get(position)).getPromotionsId());
                groupbundle.putBoolean("showbtn", true);
                groupintent.putExtra("group", groupbundle);
               activity.startActivity(groupintent);
                return ;
            // Type 3 goes to LeadupContentActivity under the key bd.
            case 3:
                Intent leadupintent = new Intent(activity, LeadupContentActivity.class);
                Bundle leadupbundle = new Bundle();
                leadupbundle.putInt("type", 3);
                leadupbundle.putString("goods_attr_id", ((Product) activity.items.get(position)).getGoodsAttrId());
                leadupbundle.putString("promotions_id", ((Product) activity.items.get(position)).getPromotionsId());
                leadupbundle.putBoolean("showbtn", true);
                leadupintent.putExtra("bd", leadupbundle);
                activity.startActivity(leadupintent);
                return;
            case 8:
                Intent commodityintent = new Intent(activity, CommodityDetailsActivity.class);
                Bundle commoditybundle = new Bundle();
                commoditybundle.putString("goods_attr_id", ((Product) activity.items.get(position)).getGoodsAttrId());
                commoditybundle.putString("promotions_id", ((Product) activity.items.get(position)).getPromotionsId());
                // Copied from the item instead of fixed, but only type 8 reaches this case, so the
                // value is 8.
                commoditybundle.putInt("type", ((Product) activity.items.get(position)).getPromotionType());
                commoditybundle.putBoolean("showbtn", true);
                commodityintent.putExtra("commodity", commoditybundle);
                activity.startActivity(commodityintent);
              return;
            // Any other type, for example 5, reaches BuyerActivity under the key goods with type 5
            // and no promotions_id, unlike the four named cases.
            default:
                Intent buyerintent = new Intent(activity, BuyerActivity.class);
                Bundle buyerbundle = new Bundle();
                buyerbundle.putString("goods_attr_id", ((Product) activity.items.get(position)).getGoodsAttrId());
                buyerbundle.putInt("type", ((Product) activity.items.get(position)).getPromotionType());
                buyerbundle.putBoolean("showbtn", true);
                buyerintent.putExtra("goods", buyerbundle);
               activity.startActivity(buyerintent);
               return;
        }
    }
}
