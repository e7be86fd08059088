/*
 * Success callback for redeeming a gift card. On status 1 it refreshes the card lists, reads the
 * card name, price, product name and end time from data and shows the activity's card dialog with
 * them. 911 opens the login expired dialog and other statuses toast the message. The progress
 * dialog closes on every path.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.fragment.MyGiftCardFragment;
import cn.valdetix.liaoning.fragment.OldGiftCardFragment;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

class GiftCardReceiveListener implements Listener<Object> {
	
	final GiftCardActivity activity;
	
	private final ProgressDialog dialog;
	
	GiftCardReceiveListener(GiftCardActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Object response) {
		String responseStr = (String) response;
		handleReceiveResponse(responseStr);
	}
	
	public void handleReceiveResponse(String response){
		try {
			JSONObject json = new JSONObject(response);
			int status = json.getInt("status");
			if(status == 1) {
				//刷新我有
				MyGiftCardFragment myGiftCardFragment = MyGiftCardFragment.getInstance();
				myGiftCardFragment.refresh();
				
				//刷新我无
				List<android.support.v4.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
				if(fragments.size() > 1) {
					OldGiftCardFragment oldGiftCardFragment = OldGiftCardFragment.getInstance();
					oldGiftCardFragment.refresh();
				}

				// The lists are refreshed before data is read, so a reply missing a field still
				// triggers the refresh but shows no dialog.
				JSONObject dataJson = json.getJSONObject("data");
				
				String cardName = dataJson.getString("name");
				double price = dataJson.getDouble("price");
				String productName = dataJson.getString("product_name");
				String endTime = dataJson.getString("end_time");
				
				//弹出领取成功dialog
				activity.buildCardDialog(activity, cardName, price, productName, endTime).show();

			} else if (status == 911) {
				Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(activity);
				dialog.show();
			} else {
				String msg = json.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}
