/*
 * Click listener made for one row position; on click it reads the product at that position and
 * starts BuyNowContentActivity with its ids.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyNowContentActivity;

/**
 * Opens the flash-sale page of the item at position, type 1, with the buy button shown.
 */
class BuyNowClickListener3 implements View.OnClickListener {
	private final int position;
	final BuyNowPrepareAdapter adapter;

	BuyNowClickListener3(BuyNowPrepareAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The product is looked up at click time, so if items changed since the row was bound the
		// position may point at a different product.
		Intent intent = new Intent(adapter.fragment.getActivity(), BuyNowContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("goods_attr_id", adapter.fragment.items.get(position).getGoodsAttrId());
		bundle.putString("promotions_id", adapter.fragment.items.get(position).getPromotionsId());
		bundle.putInt("type", 1);
		bundle.putBoolean("showbtn", true);
		// The ids, type and showbtn flag travel in a Bundle under the "goods" key, not as separate
		// extras.
		intent.putExtra("goods", bundle);
		adapter.fragment.startActivity(intent);
	}
}
