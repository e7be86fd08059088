/*
 * Maps messages from the CommodityWebActivity5 page bridge to screens. Message.what chooses the
 * destination, the "id" string carries an identifier, number or URL, and the "attrtype" int
 * selects which detail screen shows a goods item. For 9 and 10 a missing stored uid sends the user
 * to LoginActivity instead. At most one activity starts per message; unmatched nested values start
 * none.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class CommodityWeb5Handler extends Handler // 实现一个消息处理类。
{
	final CommodityWebActivity5 activity;

	CommodityWeb5Handler(CommodityWebActivity5 activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) // 重载handleMessage方法，处理接收的消息。
	{
		// getData always returns a Bundle, so absent keys give a null id and attrtype 0 rather
		// than failing here.
		String goodsId = message.getData().getString("id");
		int promotions_id = message.getData().getInt("attrtype");
		switch (message.what)
		{
			case 1:
				Intent _i = new Intent(activity, MainActivity.class);
				// With CLEAR_TOP an existing MainActivity is reused and everything above it is
				// closed.
				_i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(_i);
				break;
			case 2:
				Intent item = new Intent(activity, OrderDetailActivity.class);
				item.putExtra("oid", goodsId);
				activity.startActivity(item);
				break;
			case 5:
				// The id is read as a listing number, e.g. "7" opens ForetasteActivity; other
				// numbers than 1, 2, 3 and 7 do nothing, and non-numeric text throws
				// NumberFormatException.
				int type = Integer.parseInt(goodsId);
				switch (type)
				{
					case 1:
						Intent buyNowIntent = new Intent(activity, BuyNowActivity.class);
						buyNowIntent.putExtra("activityType", 0);
						activity.startActivity(buyNowIntent);
						break;
					case 2:
						Intent groupBuyingIntent = new Intent(activity, GroupBuyingActivity.class);
						activity.startActivity(groupBuyingIntent);
						break;
					case 3:
						Intent intent = new Intent(activity, LeadUpActivity.class);
						activity.startActivity(intent);
						break;
					case 7:
						Intent foretasteIntent = new Intent(activity, ForetasteActivity.class);
						activity.startActivity(foretasteIntent);
						break;
				}
				break;
			case 3:
				Intent getIntent = new Intent(activity, CommodityListActivity2.class);
				// A non-numeric id throws NumberFormatException.
				getIntent.putExtra("ad_cate_id", Integer.parseInt(goodsId));
				activity.startActivity(getIntent);
				break;
			case 4:
			case 6:
				// attrtype selects the detail screen, e.g. "6:55:8" opens CommodityDetailsActivity
				// with goods_attr_id "55" and type 8. Each receiving screen reads its Bundle under
				// its own extra key, so the keys here must match those screens.
				switch (promotions_id) {
				case 1:
					Intent buyNowIntent = new Intent(activity, BuyNowContentActivity.class);
					Bundle arg1 = new Bundle();
					arg1.putString("goods_attr_id", goodsId);
					arg1.putString("promotions_id", "0");
					arg1.putInt("type", 1);
					arg1.putBoolean("showbtn", true);
					buyNowIntent.putExtra("goods", arg1);
					activity.startActivity(buyNowIntent);
					break;
				case 2:
					Intent groupBuyingIntent = new Intent(activity, GroupBuyingContentActivity.class);
					Bundle arg2 = new Bundle();
					arg2.putInt("type", 2);
					arg2.putString("goods_attr_id", goodsId);
					arg2.putString("promotions_id", "0");
					arg2.putBoolean("showbtn", true);
					groupBuyingIntent.putExtra("group", arg2);
					activity.startActivity(groupBuyingIntent);
					break;
				case 3:
					Intent leadupIntent = new Intent(activity, LeadupContentActivity.class);
					Bundle arg3 = new Bundle();
					arg3.putInt("type", 3);
					arg3.putString("goods_attr_id", goodsId);
					arg3.putString("promotions_id", "0");
					arg3.putBoolean("showbtn", true);
					leadupIntent.putExtra("bd", arg3);
					activity.startActivity(leadupIntent);
					break;
				case 8:
					Intent commodityIntent = new Intent(activity, CommodityDetailsActivity.class);
					Bundle args8 = new Bundle();
					args8.putString("goods_attr_id", goodsId);
					args8.putString("promotions_id", "0");
					args8.putInt("type", 8);
					args8.putBoolean("showbtn", true);
					commodityIntent.putExtra("commodity", args8);
					activity.startActivity(commodityIntent);
					break;
				default:
					// Unlisted attribute types, including 0 for a missing attrtype, go to
					// BuyerActivity with type set to that value and no promotions_id.
					Intent buyNowIntent2 = new Intent(activity, BuyerActivity.class);
					Bundle args2 = new Bundle();
					args2.putString("goods_attr_id", goodsId);
					args2.putInt("type",promotions_id);
					args2.putBoolean("showbtn", true);
					buyNowIntent2.putExtra("goods", args2);
					activity.startActivity(buyNowIntent2);
					break;
				}
				break;
			case 7:
				// Pushes a fresh CommodityWebActivity5 with the id as its URL, so linked pages
				// stack.
				Intent getIntentWeb = new Intent(activity, CommodityWebActivity5.class);
				getIntentWeb.putExtra("url", goodsId);
				activity.startActivity(getIntentWeb);
				break;
			case 8:
				Intent getIntentItem = new Intent(activity, BuyerActivity.class);
				Bundle args5 = new Bundle();
				args5.putString("goods_attr_id",goodsId);
				// This branch always passes type 5, whereas the default branch above forwards
				// attrtype.
				args5.putInt("type",5);
				args5.putBoolean("showbtn", true);
				getIntentItem.putExtra("goods", args5);
				activity.startActivity(getIntentItem);
				break;

			case 9:
				// Only a null uid counts as logged out.
				if (NWApplication.getInstance().getPrefs().getUid() != null) {
					Intent moneyIntent = new Intent(activity, DepositActivity_2.class);
					activity.startActivity(moneyIntent);				
				} else {
					Intent accountIntent = new Intent(activity, LoginActivity.class);
					activity.startActivity(accountIntent);
				}
				break;
			case 10:
				if (NWApplication.getInstance().getPrefs().getUid() != null) {
					Intent letterIntent = new Intent(activity, LetterActivity.class);
					activity.startActivity(letterIntent);				
				} else {
					Intent accountIntent = new Intent(activity, LoginActivity.class);
					activity.startActivity(accountIntent);
				}
				break;
		}
	}
}
