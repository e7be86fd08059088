/*
 * Each destination reads the bundle under its own extra key: 'goods' for type 1 and for the
 * fallback, 'group' for type 2, 'bd' for type 3 and 'commodity' for type 8. Receivers rely on
 * these exact keys and on the bundle field names, so renaming any of them means changing both
 * sides.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.BuyNowContentActivity;
import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityDetailsActivity;
import cn.valdetix.liaoning.GroupBuyingContentActivity;
import cn.valdetix.liaoning.LeadupContentActivity;

/**
 * Routes a tapped cart row to a detail screen chosen by the goods' promotion type; every screen gets
 * showbtn false plus the row position and cart_id.
 */
class ShoppingCartItemClickListener implements AdapterView.OnItemClickListener {
	final ShoppingCartFragment fragment;

	ShoppingCartItemClickListener(ShoppingCartFragment shoppingCartFragment) {
		fragment = shoppingCartFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or beyond getItemCount open nothing; with 5 goods, taps at position 5 or
		// higher are ignored, so every goods row must come before the other rows.
		if (position < fragment.cartItems.getItemCount()) {
			switch (fragment.cartItems.getGoods(position).getPromotionType()) {
			// Type 1 opens BuyNowContentActivity with type fixed at 1 and both the attribute and
			// promotion ids.
			case 1:
				Intent intent = new Intent(fragment.getActivity(), BuyNowContentActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("goods_attr_id", fragment.cartItems.getGoods(position).getGoodsAttrId());
				bundle.putString("promotions_id", fragment.cartItems.getGoods(position).getPromotionsId());
				bundle.putInt("type", 1);
				bundle.putBoolean("showbtn", false);
				bundle.putInt("goodsnum", fragment.cartItems.getGoods(position).getQuantity());
				bundle.putInt("position", position);
				bundle.putString("cart_id", fragment.cartItems.getGoods(position).getTag());
				intent.putExtra("goods", bundle);
				fragment.startActivity(intent);
				break;
			// Type 2 opens GroupBuyingContentActivity under the 'group' key, with type fixed at 2.
			case 2:
				Intent i = new Intent(fragment.getActivity(), GroupBuyingContentActivity.class);
				Bundle bundl = new Bundle();
				bundl.putInt("type", 2);
				bundl.putString("goods_attr_id", fragment.cartItems.getGoods(position).getGoodsAttrId());
				bundl.putString("promotions_id", fragment.cartItems.getGoods(position).getPromotionsId());
				bundl.putBoolean("showbtn", false);
				bundl.putInt("goodsnum", fragment.cartItems.getGoods(position).getQuantity());
				bundl.putInt("position", position);
				bundl.putString("cart_id", fragment.cartItems.getGoods(position).getTag());
				i.putExtra("group", bundl);
				fragment.startActivity(i);
				break;
			// Type 3 opens LeadupContentActivity under the 'bd' key, with type fixed at 3.
			case 3:
				Intent intent2 = new Intent(fragment.getActivity(), LeadupContentActivity.class);
				Bundle bd = new Bundle();
				bd.putInt("type", 3);
				bd.putString("goods_attr_id", fragment.cartItems.getGoods(position).getGoodsAttrId());
				bd.putString("promotions_id", fragment.cartItems.getGoods(position).getPromotionsId());
				bd.putBoolean("showbtn", false);
				bd.putInt("goodsnum", fragment.cartItems.getGoods(position).getQuantity());
				bd.putInt("position", position);
				bd.putString("cart_id", fragment.cartItems.getGoods(position).getTag());
				intent2.putExtra("bd", bd);
				fragment.startActivity(intent2);
				break;
			// Type 8 opens CommodityDetailsActivity under the 'commodity' key.
			case 8: 
				Intent intent3 = new Intent(fragment.getActivity(), CommodityDetailsActivity.class);
				Bundle bundle3 = new Bundle();
				bundle3.putString("goods_attr_id", fragment.cartItems.getGoods(position).getGoodsAttrId());
				bundle3.putString("promotions_id", fragment.cartItems.getGoods(position).getPromotionsId());
				// The type here is the promotion type itself, so it is always 8 in this branch.
				bundle3.putInt("type", fragment.cartItems.getGoods(position).getPromotionType());
				bundle3.putBoolean("showbtn", false);
				bundle3.putInt("goodsnum", fragment.cartItems.getGoods(position).getQuantity());
				bundle3.putInt("position", position);
				bundle3.putString("cart_id", fragment.cartItems.getGoods(position).getTag());
				intent3.putExtra("commodity", bundle3);
				fragment.startActivity(intent3);
				break;
			// Every other type, 4, 5 and 7 included, opens BuyerActivity; this bundle alone has no
			// promotions_id and adds isCart true.
			default:
				Intent intent1 = new Intent(fragment.getActivity(), BuyerActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("goods_attr_id", fragment.cartItems.getGoods(position).getGoodsAttrId());
				// The raw promotion type is passed so the one screen can tell these cases apart.
				bundle1.putInt("type", fragment.cartItems.getGoods(position).getPromotionType());
				bundle1.putBoolean("showbtn", false);
				bundle1.putInt("goodsnum", fragment.cartItems.getGoods(position).getQuantity());
				bundle1.putInt("position", position);
				bundle1.putBoolean("isCart", true);
				bundle1.putString("cart_id", fragment.cartItems.getGoods(position).getTag());
				intent1.putExtra("goods", bundle1);
				fragment.startActivity(intent1);
				break;
			}
		}
	}
}
