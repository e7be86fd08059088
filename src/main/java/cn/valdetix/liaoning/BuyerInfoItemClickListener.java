package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.Product;

/**
 * Opens the product screen for the tapped row of the buyer's goods list.
 */
class BuyerInfoItemClickListener implements AdapterView.OnItemClickListener {

    final BuyerInfoActivity activity;

    BuyerInfoItemClickListener(BuyerInfoActivity paramBuyerInfoActivity)
    {
        this.activity = paramBuyerInfoActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // The position indexes buyerList directly, so the list must match the adapter's rows with
        // no header offset.
        Intent localIntent = new Intent(this.activity, BuyerActivity.class);
        Bundle localBundle = new Bundle();
        // The attribute id and picture path are the ones set by the response parser.
        localBundle.putString("goods_attr_id", ((Product) this.activity.buyerList.get(paramInt)).getGoodsAttrId());
        localBundle.putString("good_logo", ((Product) this.activity.buyerList.get(paramInt)).getPic());
        // The type key reads getPromotionType, which this parser never sets, so it keeps the Product
        // default.
        localBundle.putBoolean("showbtn", true);
        localBundle.putInt("type", ((Product) this.activity.buyerList.get(paramInt)).getPromotionType());
        localIntent.putExtra("goods", localBundle);
        this.activity.startActivity(localIntent);
    }
}
