/*
 * Opens GroupBuyingContentActivity for one list product. It passes a bundle under the "group"
 * extra holding type 2, the product's attribute and promotion ids, and showbtn set to true.
 * position is a goodsList index that the adapter has already shifted past the banner header.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class GroupBuyingDetailClickListener implements View.OnClickListener {
	final GroupBuyingAdapter adapter;
	private final int position;

	GroupBuyingDetailClickListener(GroupBuyingAdapter act, int pos) {
		adapter = act;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.activity, GroupBuyingContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("type", 2); // 拼团
		bundle.putString("goods_attr_id", adapter.activity.goodsList.get(position)
				.getGoodsAttrId());
		bundle.putString("promotions_id", adapter.activity.goodsList.get(position)
				.getPromotionsId());
		bundle.putBoolean("showbtn", true);
		i.putExtra("group", bundle);
		adapter.activity.startActivity(i);
	}

}
