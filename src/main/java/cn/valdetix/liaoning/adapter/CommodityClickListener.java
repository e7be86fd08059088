/*
 * Click handler for one page of HomePagePagerAdapter: on a tap it reads that adapter's items and
 * context and builds a "commodity" bundle from the Product at its position. It then starts
 * CommodityDetailsActivity with "from" set to 2 and "showbtn" set to true.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.CommodityDetailsActivity;
import cn.valdetix.liaoning.model.Product;

/**
 * Opens the goods detail of the card at this page, as the home page's promotion cards do.
 */
class CommodityClickListener implements View.OnClickListener {
	final HomePagePagerAdapter adapter;
	private final int position;

	CommodityClickListener(HomePagePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The element is looked up at click time rather than when the listener is built, so it
		// follows later changes to the list; the cast requires items to hold Product.
		Product product = (Product) adapter.items.get(position);
		Bundle bundle = new Bundle();
		bundle.putString("goods_attr_id", product.getGoodsAttrId());
		bundle.putString("promotions_id", product.getPromotionsId());
		bundle.putInt("type", product.getPromotionType());
		bundle.putBoolean("showbtn", true);
		Intent intent = new Intent(adapter.context, CommodityDetailsActivity.class);
		intent.putExtra("commodity", bundle);
		intent.putExtra("from", 2);
		adapter.context.startActivity(intent);
	}
}
