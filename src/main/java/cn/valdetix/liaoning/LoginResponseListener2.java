/*
 * Handles the reply to a password login. On status 1 it stores uid and userKEY, sets the login
 * type flag to true, and saves the entered account name and password in the app preferences. It
 * then calls checkRegistration and finishes LoginActivity with RESULT_OK. Any other status toasts
 * the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
class LoginResponseListener2 implements Response.Listener {
	final LoginActivity activity;
	private final String accountName;
	private final String accountPassword;
	private final ProgressDialog dialog;
	
	LoginResponseListener2(LoginActivity activity, ProgressDialog dialog, String accountName, String accountPassword) {
		this.activity = activity;
		this.dialog = dialog;
		this.accountName = accountName;
		this.accountPassword = accountPassword;
	}

	@Override
	public void onResponse(Object response) {
		handleLoginResponse((String)response);
	}
	
	/**
	 * 处理登录的返回内容
	 * @param response 返回内容
	 */
	public void handleLoginResponse(String response) {
		// The dialog is closed before parsing, so it never stays up, even when the reply is
		// malformed.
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
				
	        	// true marks an account login; the OAuth path stores false.
	        	NWApplication.getInstance().getPrefs().setLoginType(true);
	        	
	        	NWApplication.getInstance().getPrefs().setAccountName(accountName);
	        	NWApplication.getInstance().getPrefs().setPwd(accountPassword);
	        	
	        	NWApplication.getInstance().checkRegistration();
	        	
	        	// RESULT_OK tells the caller that started LoginActivity, for example with request
	        	// code 8 or 9 from MainActivity's listeners, that login succeeded.
	        	activity.setResult(Activity.RESULT_OK);
	        	activity.finish();
	        	
				return;
			}
			
			/* 登录失败，显示错误信息 */
			String msg = jsonObject.getString("msg");
			ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
