/*
 * Turns a Message into a screen launch from the home page fragment. handleMessage reads the
 * numeric "id" and "attrtype" from the message data and picks a destination from what, and for
 * some values of what from attrtype or the id itself. It then builds an Intent with the extras
 * that destination reads and starts it through the fragment. Every branch starts at most one
 * screen, and a value of what without a branch starts nothing. Two branches check the stored uid
 * first and send a user without one to the login screen instead.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.valdetix.liaoning.BuyNowActivity;
import cn.valdetix.liaoning.BuyNowContentActivity;
import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityDetailsActivity;
import cn.valdetix.liaoning.CommodityListActivity2;
import cn.valdetix.liaoning.CommodityWebActivity2;
import cn.valdetix.liaoning.DepositActivity_2;
import cn.valdetix.liaoning.ForetasteActivity;
import cn.valdetix.liaoning.GroupBuyingActivity;
import cn.valdetix.liaoning.GroupBuyingContentActivity;
import cn.valdetix.liaoning.LeadUpActivity;
import cn.valdetix.liaoning.LeadupContentActivity;
import cn.valdetix.liaoning.LetterActivity;
import cn.valdetix.liaoning.LoginActivity;
import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.OrderDetailActivity;

class AdActionHandler extends Handler {
	final HomePageFragment fragment;
	AdActionHandler(HomePageFragment paramHomePageFragment) {
		super();
		this.fragment = paramHomePageFragment;
	}

	// message.what selects the target screen, "id" and "attrtype" carry its arguments
	@Override
	public void handleMessage(Message paramMessage) {
		// Bundle.getInt returns 0 when "id" is absent, so a message without an id becomes the
		// string "0". Most branches forward this decimal string, and what=3 and what=5 parse it
		// back to an int.
		String str1 = new StringBuilder(String.valueOf(paramMessage.getData()
				.getInt("id"))).toString();
		// Only the what=4 and what=6 branches read attrtype.
		int i = paramMessage.getData().getInt("attrtype");
		Intent localIntent2;
		Intent localIntent3;
		Bundle localBundle3;
		Intent localIntent4;
		Bundle localBundle4;
		Intent localIntent5;
		Bundle localBundle5;
		switch (paramMessage.what) {
		default:
			return;
		case 2:
			Intent localIntent1 = new Intent(this.fragment.getActivity(),
					OrderDetailActivity.class);
			localIntent1.putExtra("oid", str1);
			fragment.startActivity(localIntent1);
			return;
		// Example: id 12 opens the commodity list with "ad_cate_id" 12.
		case 3:
			localIntent2 = new Intent(fragment.getActivity(),
					CommodityListActivity2.class);
			localIntent2.putExtra("ad_cate_id", Integer.parseInt(str1));
			fragment.startActivity(localIntent2);
			return;
		case 4:
		case 6:
			// Every inner case returns, so control never falls into case 5. Example: attrtype 2
			// and id 15 open GroupBuyingContentActivity with a "group" bundle holding
			// goods_attr_id "15", type 2, promotions_id "0" and showbtn true.
			switch (i) {
			// Any attrtype other than 1, 2, 3 or 8 is passed on unchanged as "type"; for example,
			// attrtype 0 opens BuyerActivity with type 0.
			default:
				Intent localIntent7 = new Intent(fragment.getActivity(),
						BuyerActivity.class);
				Bundle localBundle7 = new Bundle();
				localBundle7.putString("goods_attr_id", str1);
				localBundle7.putInt("type", i);
				localBundle7.putBoolean("showbtn", true);
				localIntent7.putExtra("goods", localBundle7);
				fragment.startActivity(localIntent7);
				return;
			// The detail screens read different bundle keys: "goods" here, then "group", "bd" and
			// "commodity" below. The "type" each one writes equals the attrtype that selected it.
			case 1:
				localIntent3 = new Intent(fragment.getActivity(),
						BuyNowContentActivity.class);
				localBundle3 = new Bundle();
				localBundle3.putString("goods_attr_id", str1);
				localBundle3.putString("promotions_id", "0");
				localBundle3.putInt("type", 1);
				localBundle3.putBoolean("showbtn", true);
				localIntent3.putExtra("goods", localBundle3);
				fragment.startActivity(localIntent3);
				return;
			case 2:
				localIntent4 = new Intent(fragment.getActivity(),
						GroupBuyingContentActivity.class);
				localBundle4 = new Bundle();
				localBundle4.putInt("type", 2);
				localBundle4.putString("goods_attr_id", str1);
				localBundle4.putString("promotions_id", "0");
				localBundle4.putBoolean("showbtn", true);
				localIntent4.putExtra("group", localBundle4);
				fragment.startActivity(localIntent4);
				return;
			case 3:
				localIntent5 = new Intent(fragment.getActivity(),
						LeadupContentActivity.class);
				localBundle5 = new Bundle();
				localBundle5.putInt("type", 3);
				localBundle5.putString("goods_attr_id", str1);
				localBundle5.putString("promotions_id", "0");
				localBundle5.putBoolean("showbtn", true);
				localIntent5.putExtra("bd", localBundle5);
				fragment.startActivity(localIntent5);
				return;
			case 8:
				Intent localIntent6 = new Intent(
						fragment.getActivity(),
						CommodityDetailsActivity.class);
				Bundle localBundle6 = new Bundle();
				localBundle6.putString("goods_attr_id", str1);
				localBundle6.putString("promotions_id", "0");
				localBundle6.putInt("type", 8);
				localBundle6.putBoolean("showbtn", true);
				localIntent6.putExtra("commodity", localBundle6);
				fragment.startActivity(localIntent6);
				return;
			}
		// Here the id picks a list screen rather than an item. Ids 1, 3 and 7 return from their
		// own cases. Id 2 leaves the inner switch and reaches the group-buying list after it. Any
		// other id starts nothing.
		case 5:
			switch (Integer.parseInt(str1)) {
			default:
				return;
			case 3:
				Intent localIntent9 = new Intent(fragment.getActivity(),
						LeadUpActivity.class);
				fragment.startActivity(localIntent9);
				return;
			case 1:
				Intent localIntent8 = new Intent(fragment.getActivity(),
						BuyNowActivity.class);
				localIntent8.putExtra("activityType", 0);
				// This is the only branch that adds an Intent flag.
				localIntent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				fragment.startActivity(localIntent8);
				return;
			case 7:
				Intent localIntent10 = new Intent(fragment.getActivity(),
						ForetasteActivity.class);
				fragment.startActivity(localIntent10);
				return;
			case 2:
			}
			Intent localIntent11 = new Intent(fragment.getActivity(),
					GroupBuyingActivity.class);
			fragment.startActivity(localIntent11);
			return;
		case 7:
			Intent localIntent12 = new Intent(fragment.getActivity(),
					CommodityWebActivity2.class);
			localIntent12.putExtra("url", str1);
			fragment.startActivity(localIntent12);
			return;
		// Builds the same BuyerActivity bundle as the attrtype default path, but "type" is fixed
		// at 5 whatever attrtype holds.
		case 8:
			Intent localIntent13 = new Intent(fragment.getActivity(),
					BuyerActivity.class);
			Bundle localBundle13 = new Bundle();
			localBundle13.putString("goods_attr_id", new StringBuilder(
					String.valueOf(str1)).toString());
			localBundle13.putInt("type", 5);
			localBundle13.putBoolean("showbtn", true);
			localIntent13.putExtra("goods", localBundle13);
			fragment.startActivity(localIntent13);
			return;
		// A non-null uid counts as signed in and opens the deposit screen; otherwise the login
		// screen opens.
		case 9:
			if (NWApplication.getInstance().getPrefs().getUid() != null) {
				Intent localIntent15 = new Intent(fragment.getActivity(),
						DepositActivity_2.class);
				fragment.startActivity(localIntent15);
				return;
			} else {
				Intent localIntent14 = new Intent(fragment.getActivity(),
						LoginActivity.class);
				fragment.startActivity(localIntent14);
				return;
			}
		// Case 10 has no body, so it breaks out to the code below. No other value of what reaches
		// that code, because every other case returns.
		case 10:
		}
		// Uses the same uid check as case 9, but opens the letter screen when signed in.
		if (NWApplication.getInstance().getPrefs().getUid() != null) {
			Intent localIntent17 = new Intent(fragment.getActivity(),
					LetterActivity.class);
			fragment.startActivity(localIntent17);
			return;
		}
		Intent localIntent16 = new Intent(fragment.getActivity(),
				LoginActivity.class);
		fragment.startActivity(localIntent16);
	}
}
