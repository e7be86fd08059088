/*
 * Opens BuyerActivity for the product at a fixed list position. It packs the goods attribute id,
 * promotion type and picture path into a Bundle under the extra "goods", and adds a source code
 * and the activity's title.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.model.Product;

/**
 * Item click listener. Opens BuyerActivity for the tapped product with its
 * goods_attr_id, type and logo path, and passes the activity's title as listTitle.
 */
class GoodsDetailClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    private final int position;

    GoodsDetailClickListener(GoodsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The product is read from activity.items when the click happens, so position must still
        // be a valid index into the current list.
        Intent intent = new Intent(adapter.activity, BuyerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goods_attr_id", ((Product) adapter.activity.items.get(position)).getGoodsAttrId());
        bundle.putInt("type", ((Product) adapter.activity.items.get(position)).getPromotionType());
        bundle.putString("good_logo", ((Product) adapter.activity.items.get(position)).getPic());
        bundle.putBoolean("showbtn", true);
        intent.putExtra("goods", bundle);
        intent.putExtra("from", 3);
        intent.putExtra("listTitle", adapter.activity.title);
        adapter.activity.startActivity(intent);
    }
}
