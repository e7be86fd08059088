/*
 * Opens BuyerActivity for the clicked recommendation row. It passes a bundle with the product's
 * attribute id, its promotion type and a showbtn flag set to true.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.model.Product;

class GoodsItemClickListener implements View.OnClickListener {
	/**
	 * Row index bound in getView; the product is looked up in activity.items at click time.
	 */
	private final int position;
	final BuyerRecommendAdapter adapter;

	GoodsItemClickListener(BuyerRecommendAdapter paramBuyerRecommendAdapter,
			int paramInt) {
		this.adapter = paramBuyerRecommendAdapter;
		this.position = paramInt;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.activity,
				BuyerActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putString("goods_attr_id",
				((Product) this.adapter.activity.items.get(this.position))
						.getGoodsAttrId());
		localBundle.putInt("type",
				((Product) this.adapter.activity.items.get(this.position)).getPromotionType());
		localBundle.putBoolean("showbtn", true);
		localIntent.putExtra("goods", localBundle);
		this.adapter.activity.startActivity(localIntent);
	}
}
