/*
 * Builds the body of the change-password request. The old and new passwords from the activity's
 * fields and the stored uid form a JSON object. That object is encrypted with the user key and
 * sent as the DATA form field beside the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class ResetPasswordRequest extends StringRequest{
	final ResetPasswordActivity activity;
	
	ResetPasswordRequest(ResetPasswordActivity activity, int method, String url, Listener listener,
			ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("{");
		strBuffer.append("\"act\":\"changePassword\"");
		strBuffer.append(",");
		// Both passwords pass through JSONObject.quote, which supplies the quotes and escapes
		// characters such as quotes and backslashes, so any typed password yields valid JSON.
		strBuffer.append("\"oldPassword\":").append(JSONObject.quote(activity.oldPasswordInput.getText().toString()));
		strBuffer.append(",");
		strBuffer.append("\"newPassword\":").append(JSONObject.quote(activity.newPasswordInput.getText().toString()));
		strBuffer.append(",");
		strBuffer.append("\"uid\":\"").append(NWApplication.getInstance().getPrefs().getUid()).append("\"");
		strBuffer.append("}");
		String plainText = strBuffer.toString();
		
		String encryptedText = "";
		encryptedText = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), plainText);
		
		Map params = new HashMap();	
		String sessionId = NWApplication.getInstance().getPrefs().getSid(); 
		String sn = NWApplication.getInstance().getPrefs().getSn();
		params.put("SID", sessionId);
		params.put("SN", sn);
		params.put("DATA", encryptedText);
		return params;
	}
	
}
