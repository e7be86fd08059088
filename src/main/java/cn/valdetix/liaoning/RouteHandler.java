/*
 * Turns bridge messages into screen navigation from LeadupContentActivity. Each message carries an
 * id string and an attrtype int in its data, and msg.what selects the destination. For what 4 and
 * 6, attrtype picks the detail screen; for what 5, the id itself is parsed as a promotion type.
 * What 9 and 10 check for a stored uid and open the login screen when there is none.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RouteHandler extends Handler {
	final LeadupContentActivity activity;

	RouteHandler(LeadupContentActivity activity2) {
		activity = activity2;
	}

	@Override
	public void handleMessage(Message msg) {
		// A bundle without "id" yields null here, which makes parseInt throw for what 3 and 5; a
		// missing attrtype defaults to 0.
		String id = msg
				.getData().getString("id");
		int attributeType = msg.getData().getInt(
				"attrtype");
		switch (msg.what) {
		case 1:
			Intent intent2 = new Intent(
					activity,
					MainActivity.class);
			// CLEAR_TOP closes any activities above an existing MainActivity in its task.
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent2);
			break;
		case 2:
			Intent intent3 = new Intent(activity,
					OrderDetailActivity.class);
			intent3.putExtra("oid", id);
			activity.startActivity(intent3);
			break;
		case 3:
			Intent intent4 = new Intent(
					activity,
					CommodityListActivity2.class);
			// The id must be numeric here; otherwise parseInt throws NumberFormatException.
			intent4.putExtra("ad_cate_id",
					Integer.parseInt(id));
			activity.startActivity(intent4);
			break;
		case 4:
		case 6:
			// Each detail screen receives its Bundle under its own extra key (goods, group, bd or
			// commodity), always with promotions_id "0" and showbtn true. Attribute type 3 opens a
			// new LeadupContentActivity on top of this one.
			switch (attributeType) {
			case 1:
				Intent intent5 = new Intent(
						activity,
						BuyNowContentActivity.class);
				Bundle bundle2 = new Bundle();
				bundle2.putString(
						"goods_attr_id", id);
				bundle2.putString(
						"promotions_id", "0");
				bundle2.putInt("type", 1);
				bundle2.putBoolean(
						"showbtn", true);
				intent5.putExtra("goods",
						bundle2);
				activity.startActivity(intent5);
				break;
			case 2:
				Intent intent6 = new Intent(
						activity,
						GroupBuyingContentActivity.class);
				Bundle bundle3 = new Bundle();
				bundle3.putInt("type", 2);
				bundle3.putString(
						"goods_attr_id", id);
				bundle3.putString(
						"promotions_id", "0");
				bundle3.putBoolean(
						"showbtn", true);
				intent6.putExtra("group",
						bundle3);
				activity.startActivity(intent6);
				break;
			case 3:
				Intent intent7 = new Intent(
						activity,
						LeadupContentActivity.class);
				Bundle bundle4 = new Bundle();
				bundle4.putInt("type", 3);
				bundle4.putString(
						"goods_attr_id", id);
				bundle4.putString(
						"promotions_id", "0");
				bundle4.putBoolean(
						"showbtn", true);
				intent7.putExtra("bd",
						bundle4);
				activity.startActivity(intent7);
				break;
			case 8:
				Intent intent8 = new Intent(
						activity,
						CommodityDetailsActivity.class);
				Bundle bundle5 = new Bundle();
				bundle5.putString(
						"goods_attr_id", id);
				bundle5.putString(
						"promotions_id", "0");
				bundle5.putInt("type", 8);
				bundle5.putBoolean(
						"showbtn", true);
				intent8.putExtra("commodity",
						bundle5);
				activity.startActivity(intent8);
				break;
			// Any other attribute type, 0 included, goes to BuyerActivity, with the attribute type
			// passed through as type.
			default:
				Intent intent9 = new Intent(
						activity,
						BuyerActivity.class);
				Bundle bundle6 = new Bundle();
				bundle6.putString(
						"goods_attr_id", id);
				bundle6.putInt("type",
						attributeType);
				bundle6.putBoolean(
						"showbtn", true);
				intent9.putExtra("goods",
						bundle6);
				activity.startActivity(intent9);
				break;
			}
			break;
		case 5:
			int promotionType = Integer
					.parseInt(id);
			// Promotion types other than 1, 2, 3 and 7 match no case, and nothing opens.
			switch (promotionType) {
			case 1:
				Intent intent10 = new Intent(
						activity,
						BuyNowActivity.class);
				intent10.putExtra(
						"activityType", 0);
				activity.startActivity(intent10);
				break;
			case 2:
				Intent intent11 = new Intent(
						activity,
						GroupBuyingActivity.class);
				activity.startActivity(intent11);
				break;
			case 3:
				Intent intent12 = new Intent(
						activity,
						LeadUpActivity.class);
				activity.startActivity(intent12);
				break;
			case 7:
				Intent intent13 = new Intent(
						activity,
						ForetasteActivity.class);
				activity.startActivity(intent13);
				break;
			}
			break;
		case 7:
			Intent intent14 = new Intent(
					activity,
					CommodityWebActivity2.class);
			// For what 7 the id field carries a URL, which is passed on as the url extra.
			intent14.putExtra("url", id);
			activity.startActivity(intent14);
			break;
		case 8:
			Intent intent15 = new Intent(
					activity,
					BuyerActivity.class);
			Bundle bundle16 = new Bundle();
			bundle16.putString("goods_attr_id",
					id);
			// What 8 always opens BuyerActivity with type 5, whatever attrtype holds.
			bundle16.putInt("type", 5);
			bundle16.putBoolean("showbtn",
					true);
			intent15.putExtra("goods", bundle16);
			activity.startActivity(intent15);
			break;
		case 9:
			// A null uid counts as logged out, so the login screen opens instead.
			if (NWApplication.getInstance().getPrefs()
					.getUid() != null) {
				Intent intent16 = new Intent(
						activity,
						DepositActivity_2.class);
				activity.startActivity(intent16);
			} else {
				Intent intent16 = new Intent(
						activity, LoginActivity.class);
				activity.startActivity(intent16);
			}
			break;
		case 10:
			if (NWApplication.getInstance().getPrefs()
					.getUid() != null) {
				activity.startActivity(new Intent(
						activity,
						LetterActivity.class));
			} else {
				Intent intent17 = new Intent(
						activity, LoginActivity.class);
				activity.startActivity(intent17);
			}
			break;
		// What 0 and any unknown value do nothing.
		case 0:
		default:
			break;
		}
	}
}
