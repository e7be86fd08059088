/*
 * Opens BuyerActivity for the tapped bargain item. It packs the item's goods attribute id,
 * promotion type and picture into a Bundle, sets the showbtn flag, and sends the Bundle as the
 * "goods" extra.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.Product;

class BargainItemClickListener implements AdapterView.OnItemClickListener {
    final MyBargainActivity activity;

    BargainItemClickListener(MyBargainActivity activity) {
        this.activity = activity;
    }

    /**
     * position is used as an index into activity.items just as it comes from the list view.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, BuyerActivity.class);
        Bundle bundle = new Bundle();
        // The picture path goes as good_logo.
        bundle.putString("goods_attr_id", ((Product) this.activity.items.get(position)).getGoodsAttrId());
        bundle.putInt("type", ((Product) this.activity.items.get(position)).getPromotionType());
        bundle.putString("good_logo", ((Product) this.activity.items.get(position)).getPic());
        // showbtn is always true when the screen is opened from this list.
        bundle.putBoolean("showbtn", true);
        // BuyerActivity must read these values from the "goods" bundle extra, not from top-level
        // extras.
        intent.putExtra("goods", bundle);
        this.activity.startActivity(intent);
    }
}
