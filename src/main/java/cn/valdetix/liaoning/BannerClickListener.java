/*
 * Routes a tap on one banner image to a screen chosen by the banner's StatsItem: type selects the
 * kind of target, linkId1 narrows it or carries an id, and linkId2 carries the goods id for
 * promotion targets. The listener keeps the CommodityListResponseListener that built it only to
 * reach its activity, which starts each Intent and, for plain goods, supplies the list title.
 * Types outside 1 to 5 start nothing.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.model.StatsItem;

class BannerClickListener implements View.OnClickListener {

	final CommodityListResponseListener parent;
	private final StatsItem item;

	BannerClickListener(CommodityListResponseListener parent,
			StatsItem statsItem) {
		this.parent = parent;
		this.item = statsItem;

	}

	@Override
	public void onClick(View v) {
		// Example: type 5, linkId1 2, linkId2 880 launches GroupBuyingContentActivity with a group
		// bundle holding type 2, goods_attr_id "880", promotions_id "0" and showbtn true.
		switch (item.getType()) {
		case 1:// 分类
			// The flag is set on the main activity before the intent is sent, so it is already in
			// place when MainActivity comes back; CLEAR_TOP removes the activities above
			// MainActivity in its task.
			NWApplication.getInstance()
					.getMainActivity().pendingCategoryOpen = true;
			Intent intent = new Intent(parent.activity, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			parent.activity.startActivity(intent);
			break;
		case 2:// 清单
			Intent intent2 = new Intent(parent.activity,
					CommodityListActivity2.class);
			intent2.putExtra("ad_cate_id", item.getLinkId1());
			parent.activity.startActivity(intent2);
			break;
		case 3:// 商品
			Intent intent3 = new Intent(parent.activity, BuyerActivity.class);
			Bundle goods = new Bundle();
			// linkId1 is an int, and appending "" gives the string form the goods bundle carries;
			// from is set to 3 and the current list title is passed along.
			goods.putString("goods_attr_id", item.getLinkId1() + "");
			goods.putInt("type", 0);
			goods.putBoolean("showbtn", true);
			intent3.putExtra("goods", goods);
			intent3.putExtra("from", 3);
			intent3.putExtra("listTitle", parent.activity.title);
			parent.activity.startActivity(intent3);
			break;
		case 4:// 特殊活动
			
			// linkId1 picks the campaign page; values other than 1, 2, 3 and 7 start nothing.
			switch(item.getLinkId1())
			{
			case 1:
				Intent intent5 = new Intent(parent.activity, BuyNowActivity.class);
				intent5.putExtra("activityType", 0);
				parent.activity.startActivity(intent5);
				break;
			case 2:
				Intent intent6 = new Intent(parent.activity,
						GroupBuyingActivity.class);
				parent.activity.startActivity(intent6);
				break;
			case 3:
				Intent intent7 = new Intent(parent.activity,
						LeadUpActivity.class);
				parent.activity.startActivity(intent7);	
				break;
			case 7:
				Intent intent8 = new Intent(parent.activity, ForetasteActivity.class);
				parent.activity.startActivity(intent8);
				break;
			
			}
			break;
		case 5:// 商品活动状态
			// linkId1 selects the target page and linkId2 is sent as goods_attr_id; each page
			// reads its bundle under its own key (group, goods, bd, commodity), all with
			// promotions_id "0".
			int type = item.getLinkId1();
			String goods_attr_id = item.getLinkId2() + "";
			switch (type) {
			case 2: // 拼团
				Intent intent9 = new Intent(parent.activity,
						GroupBuyingContentActivity.class);

				Bundle goods_g = new Bundle();

				goods_g.putInt("type", 2);
				goods_g.putString("goods_attr_id", goods_attr_id);
				goods_g.putString("promotions_id", "0");
				goods_g.putBoolean("showbtn", true);
				intent9.putExtra("group", goods_g);
				parent.activity.startActivity(intent9);
				break;
			case 1: // 闪购
				Intent intent4 = new Intent(parent.activity,
						BuyNowContentActivity.class);

				Bundle goods_s = new Bundle();

				goods_s.putString("goods_attr_id", goods_attr_id);
				goods_s.putString("promotions_id", "0");
				goods_s.putInt("type", 1);
				goods_s.putBoolean("showbtn", true);
				intent4.putExtra("goods", goods_s);
				parent.activity.startActivity(intent4);
				break;

			case 3: // 备单

				Intent intent5 = new Intent(parent.activity,
						LeadupContentActivity.class);
				Bundle goods_l = new Bundle();
				goods_l.putInt("type", 3);
				goods_l.putString("goods_attr_id", goods_attr_id);
				goods_l.putString("promotions_id", "0");
				goods_l.putBoolean("showbtn", true);
				intent5.putExtra("bd", goods_l);
				parent.activity.startActivity(intent5);
				break;
			case 8: // 预告

				Intent intent51 = new Intent(parent.activity,
						CommodityDetailsActivity.class);
				Bundle goods_lm = new Bundle();
				goods_lm.putString("goods_attr_id", goods_attr_id);
				goods_lm.putString("promotions_id", "0");
				goods_lm.putInt("type", 8);
				goods_lm.putBoolean("showbtn", true);
				intent51.putExtra("commodity", goods_lm);
				parent.activity.startActivity(intent51);
				break;
			
			// Any other linkId1 opens BuyerActivity and passes that value through as the bundle's
			// type, so 0 gives type 0.
			default: // 普通商品
				Intent intent6 = new Intent(parent.activity, BuyerActivity.class);
				Bundle goods4 = new Bundle();
				goods4.putString("goods_attr_id", goods_attr_id);
				goods4.putInt("type", type);
				goods4.putBoolean("showbtn", true);
				intent6.putExtra("goods", goods4);
				parent.activity.startActivity(intent6);
				break;
			}
			break;
		}
	}

}
