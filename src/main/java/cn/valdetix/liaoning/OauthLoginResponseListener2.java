/*
 * Handles the reply to a third-party login check and branches on status. Status 1 stores uid and
 * userKEY, sets login type false, saves the open id and type, calls checkRegistration, and
 * finishes LoginActivity with RESULT_OK. Status 2 means a phone number is needed, so it starts
 * oauthSetPhoneActivity with request code 19, passing the profile ShareLoginListener saved. Any
 * other status toasts the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class OauthLoginResponseListener2 implements Response.Listener {
	final LoginActivity activity;
	private final String openId;
	private final String openType;
	private final ProgressDialog dialog;
	
	OauthLoginResponseListener2(LoginActivity activity, ProgressDialog dialog, String openId, String openType) {
		this.activity = activity;
		this.dialog = dialog;
		this.openId = openId;
		this.openType = openType;
	}

	@Override
	public void onResponse(Object response) {
		handleOauthLoginResponse((String)response);
	}
	
	/**
	 * 处理第三方登录检查的返回内容
	 * @param response 返回内容
	 */
	public void handleOauthLoginResponse(String response) {
		// The dialog is dismissed before parsing, so a JSON error cannot leave it showing.
		dialog.dismiss();
		
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");
			if(status == 1) {
				/* 登录成功，保存用户信息 */
				String uid = jsonObject.getString("uid");
				NWApplication.getInstance().getPrefs().setUid(uid);
				String userKEY = jsonObject.getString("userKEY");
				NWApplication.getInstance().getPrefs().setUserKey(userKEY);
				
				// false marks a third-party login, in contrast to the true stored by the password
				// path.
				NWApplication.getInstance().getPrefs().setLoginType(false);
				
				NWApplication.getInstance().getPrefs().setOpenid(openId);
				NWApplication.getInstance().getPrefs().setOpenType(openType);
				
	        	NWApplication.getInstance().checkRegistration();
				
	        	activity.setResult(Activity.RESULT_OK);
	        	activity.finish();
	        	
			}
			else if(status == 2) {
				/* 需要手机验证 */
				Intent intent = new Intent(activity, oauthSetPhoneActivity.class);
				intent.putExtra("openType", openType);
				intent.putExtra("openid", openId);
				// Profile fields get defaults when the platform gave none: an empty icon and name,
				// and the gender 保密.
				if(activity.savedUserIcon != null) intent.putExtra("userIcon", activity.savedUserIcon);
				else intent.putExtra("userIcon", "");
				if(activity.savedUserName != null) intent.putExtra("userName", activity.savedUserName);
				else intent.putExtra("userName", "");
				if(activity.savedUserGender != null) intent.putExtra("userGender", activity.savedUserGender);
				else intent.putExtra("userGender", "保密");
				activity.startActivityForResult(intent, 19);
			}
			else {
				/* 登录失败，显示错误信息 */
				String msg = jsonObject.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// Parse errors are only printed; the dialog is already gone and nothing is shown to
			// the user.
			e.printStackTrace();
		}
	}
}
