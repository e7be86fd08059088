/*
 * Opens the commodity details screen for one promotion pager item. The item's goods_attr_id,
 * promotions_id and type are packed into a bundle sent as the commodity extra.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.CommodityDetailsActivity;

class PromotionItemClickListener implements View.OnClickListener {
    /**
     * Index into adapter.items, fixed when the page was instantiated. The item is read again on
     * each click.
     */
    private final int position;
    final PromotionPagerAdapter adapter;
    PromotionItemClickListener(PromotionPagerAdapter pagerAdapter, int itemPosition) {
        super();
        adapter = pagerAdapter;
        position = itemPosition;
    }

    @Override
    public void onClick(android.view.View view) {
        // The adapter's context starts the activity. The whole bundle travels as a single extra
        // named commodity.
        android.content.Intent intent = new android.content.Intent(adapter.context, CommodityDetailsActivity.class);
        android.os.Bundle bundle = new android.os.Bundle();
        // The product carries goods_attr_id, promotions_id and the promotion type.
        bundle.putString("goods_attr_id", ((cn.valdetix.liaoning.model.Product) adapter.items.get(position)).getGoodsAttrId());
        bundle.putString("promotions_id", ((cn.valdetix.liaoning.model.Product) adapter.items.get(position)).getPromotionsId());
        bundle.putInt("type", ((cn.valdetix.liaoning.model.Product) adapter.items.get(position)).getPromotionType());
        // showbtn is always true here, and from is always 2 for taps from this pager.
        bundle.putBoolean("showbtn", true);
        intent.putExtra("commodity", bundle);
        intent.putExtra("from", 2);
        adapter.context.startActivity(intent);
        return;
    }
}
