/*
 * Opens BuyerActivity when a MyPagerAdapter product card is tapped, packing that product's fields
 * into a Bundle sent under the "goods" extra.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.model.Product;

//每个最外层整个小条目都设置点击事件
class GoodsClickListener implements View.OnClickListener{

	final MyPagerAdapter adapter;
	/**
	 * Captured when the page is built; onClick reads adapter.items at this index, so a Product
	 * must still be there.
	 */
	private final int position;
	
	GoodsClickListener(MyPagerAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.activity,BuyerActivity.class);
		Bundle bundle = new Bundle();
		// The bundle keys are read on the receiving side; getGoodsAttrId is sent as goods_attr_id and
		// getPromotionType as type.
		bundle.putString("goods_attr_id", ((Product) adapter.items.get(position)).getGoodsAttrId());
		bundle.putString("good_logo", ((Product) adapter.items.get(position)).getPic());
		bundle.putInt("type", ((Product) adapter.items.get(position)).getPromotionType());
		bundle.putBoolean("showbtn", true);
		intent.putExtra("goods", bundle);
		adapter.activity.startActivity(intent);
	}
	
}
