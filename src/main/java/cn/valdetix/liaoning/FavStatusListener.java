/*
 * Handles the reply to an add-favourite call: status 1 stores the returned data as followId and
 * switches followButton's top icon to the followed drawable; 911 shows the login-expired dialog;
 * other statuses show a fixed failure toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.widget.Toast;


import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class FavStatusListener implements Response.Listener {
	final BuyerActivity activity;
    private final ProgressDialog progressDialog;
    
    FavStatusListener(BuyerActivity activity, ProgressDialog progressDialog) {
    	this.activity = activity;
    	this.progressDialog = progressDialog;
    }
	@Override
	public void onResponse(Object response) {
		handleFavResponse((String) response);
		
	}

	public void handleFavResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");
			if (status==1) {
				activity.followId = jsonObject.getString("data");
				// setCompoundDrawables draws with the drawable's own bounds, so they are set
				// first: left 0, top scaleWidth(10), right scaleWidth(40), bottom scaleHeight(50),
				// the same box GoodsDetailListener uses.
				Drawable leftIcon = activity.getResources().getDrawable(R.drawable.zan1);
				leftIcon.setBounds(0,NWApplication.getInstance().scaleWidth(10), NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
				activity.followButton.setCompoundDrawables(null, leftIcon, null, null);
			} else if (status==911){
				NWApplication.getInstance().createLoginExpiredDialog(activity).show();
			}
			else {
				ToastUtil.makeToast(activity.getApplicationContext(), "关注失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		progressDialog.dismiss();
	}
}
