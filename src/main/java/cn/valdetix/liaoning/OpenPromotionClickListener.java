/*
 * Opens LeadupContentActivity for one promotion row, packing type 3, the item's ids and showbtn
 * true into a Bundle sent as the bd extra.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenPromotionClickListener implements View.OnClickListener {

    /**
     * This is an index into activity.items, already shifted past the header row by the adapter.
     */
    private final int position;
    final LeadupGoodsAdapter adapter;

    OpenPromotionClickListener(LeadupGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                LeadupContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        // The getGoodsAttrId value is sent as goods_attr_id and the getPromotionsId value as promotions_id.
        // Both keys are what the target reads.
        bundle.putString("goods_attr_id",
                adapter.activity.items.get(position).getGoodsAttrId());
        bundle.putString("promotions_id",
                adapter.activity.items.get(position).getPromotionsId());
        bundle.putBoolean("showbtn", true);
        // The values travel nested in the bd bundle rather than as top-level extras, so the
        // receiving screen has to read bd first.
        intent.putExtra("bd", bundle);
        adapter.activity.startActivity(intent);
    }
}
