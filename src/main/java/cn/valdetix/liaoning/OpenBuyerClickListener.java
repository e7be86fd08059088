/*
 * Opens BuyerActivity for the tapped goods row. It passes the item's attribute id, promotion type
 * and picture in a nested "goods" bundle, along with a source code and the list's title.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenBuyerClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;

    private final int position;

    OpenBuyerClickListener(GoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, BuyerActivity.class);
        // Extras are looked up by key string, so renaming any key here, or moving it out of the
        // "goods" bundle, cuts it off from whatever reads it by the old name.
        Bundle bundle = new Bundle();
        bundle.putString("goods_attr_id",
                adapter.activity.items.get(position)
                        .getGoodsAttrId());
        bundle.putInt("type",
                adapter.activity.items.get(position).getPromotionType());
        bundle.putString("good_logo",
                adapter.activity.items.get(position).getPic());
        bundle.putBoolean("showbtn", true);
        intent.putExtra("goods", bundle);
        intent.putExtra("from", 3);
        intent.putExtra("listTitle", adapter.activity.title);
        adapter.context.startActivity(intent);
    }
}
