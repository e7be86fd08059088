/*
 * Opens the product detail screen when a search result row is tapped. It passes a "goods" bundle
 * holding the row product's goods_attr_id and promotions_id, with type fixed at 1 and showbtn
 * true.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyNowContentActivity;
import cn.valdetix.liaoning.model.Product;

class BuyNowClickListener implements View.OnClickListener {
	private final int position;
	final SearchResultAdapter adapter;

	BuyNowClickListener(SearchResultAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(),
				BuyNowContentActivity.class);
		Bundle bundle = new Bundle();
		// goods_attr_id and promotions_id come from the fields filled by the search parser.
		bundle.putString("goods_attr_id",
				((Product) adapter.fragment.items.get(position)).getGoodsAttrId());
		bundle.putString("promotions_id",
				((Product) adapter.fragment.items.get(position)).getPromotionsId());
		// The product is looked up in fragment.items at click time, not when the listener was
		// bound.
		bundle.putInt("type", 1);
		bundle.putBoolean("showbtn", true);

		intent.putExtra("goods", bundle);
		adapter.fragment.startActivity(intent);
	}
}
