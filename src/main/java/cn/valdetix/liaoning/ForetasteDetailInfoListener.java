/*
 * Success callback for the tasting detail request. It stores the reply's status in
 * activity.actionState. For statuses 1 to 4 it loads the info page into the web view, styles the
 * action button for that state and copies the goods fields into the activity. 911 opens the login
 * expired dialog and other statuses toast the message.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class ForetasteDetailInfoListener implements Listener<Object> {
	
	final ForetasteDetailActivity activity;
	
	private final ProgressDialog dialog;
	
	ForetasteDetailInfoListener(ForetasteDetailActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Object response) {
		String responseStr = (String) response;
		handleDetailResponse(responseStr);
	}
	
	public void handleDetailResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			
			// Stored before the branch, so after any parsed reply actionState holds the raw
			// status, including 911 or an error code.
			activity.actionState = json.getInt("status");

			if(activity.actionState == 1 || activity.actionState == 2 || activity.actionState == 3 || activity.actionState == 4) {
				JSONObject dataJson = json.getJSONObject("data");
				
				String actInfoUrl = dataJson.getString("act_info_url");
				
				// The added parameter starts with an ampersand, so act_info_url is expected to
				// carry a query string already.
				activity.webView.loadUrl(actInfoUrl + "&mobile_type=2");
				
				switch(activity.actionState) {
				case 1:
					activity.actionView.setText("报名试吃");
					activity.actionView.setBackgroundColor(activity.getResources().getColor(R.color.mpActionBarColor));
					activity.actionView.setTextColor(Color.WHITE);
					break;
				case 2:
					activity.actionView.setText("已报名试吃，正等待审核");
					activity.actionView.setBackgroundColor(Color.LTGRAY);
					activity.actionView.setTextColor(0xFF878787);
					break;
				case 3:
					activity.actionView.setText("您的申请已通过审核，请等待收货");
					activity.actionView.setBackgroundColor(activity.getResources().getColor(R.color.mpActionBarColor));
					activity.actionView.setTextColor(Color.WHITE);
					break;
				case 4:
					activity.actionView.setText("立即评价试吃结果");
					activity.actionView.setBackgroundColor(0xFFFE9730);
					activity.actionView.setTextColor(Color.WHITE);
					break;
				default:
					break;
				}
				
				// Checked after the switch so it overrides the label set for states 1 to 4; for
				// example a status of 4 with already_comment 1 ends with actionState 5.
				if(dataJson.getInt("already_comment") == 1) {
					//已评价
					activity.actionState = 5;
					activity.actionView.setText("已评价");
					activity.actionView.setBackgroundColor(Color.LTGRAY);
					activity.actionView.setTextColor(0xFF878787);
				}

				//goods_attr_id
				activity.goodsAttrId = dataJson.getString("goods_attr_id");
				//pic
				activity.picUrl = dataJson.getString("goods_pic");
				
				activity.goodsName = dataJson.getString("goods_name");
				activity.itemId = dataJson.getString("item_id");
				
				
			} else if (activity.actionState == 911) {
				// This local dialog hides the progress dialog field only inside this branch.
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
