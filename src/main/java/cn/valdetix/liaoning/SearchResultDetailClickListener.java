/*
 * Opens BuyerActivity for the clicked product, passing its attribute id, promotion type, picture
 * path and a showbtn flag set to true in one bundle stored under the extra goods.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.model.Product;

class SearchResultDetailClickListener implements View.OnClickListener {
    private final int position;
    final SearchResultAdapter adapter;

    SearchResultDetailClickListener(SearchResultAdapter searchresultadapter, int i) {
        adapter = searchresultadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // adapter.context, not the search activity field, serves both as the intent's origin and
        // as the starter.
        Intent intent = new Intent(adapter.context, cn.valdetix.liaoning.BuyerActivity.class);
        Bundle bundle = new Bundle();
        // The product's picture path is passed under "good_logo"; the receiving screen reads these
        // keys.
        bundle.putString("goods_attr_id", ((Product)adapter.activity.categoryItems.get(position)).getGoodsAttrId());
        bundle.putInt("type", ((Product)adapter.activity.categoryItems.get(position)).getPromotionType());
        bundle.putString("good_logo", ((Product)adapter.activity.categoryItems.get(position)).getPic());
        bundle.putBoolean("showbtn", true);
        intent.putExtra("goods", bundle);
        adapter.context.startActivity(intent);
    }
}
