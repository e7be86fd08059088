/*
 * Builds the POST form for a third-party login check. It sends an oauthDoLogin JSON command with
 * the open id and platform type, encrypted with the device key, plus the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class OauthLoginRequest2 extends StringRequest {
	final LoginActivity activity;
	private final String openId;
	private final String openType;
	
	OauthLoginRequest2(LoginActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String openId, String openType) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.openId = openId;
		this.openType = openType;
	}
	
	@Override
	protected Map getParams() {
		// Volley calls getParams when it builds the body, so the encrypted payload is produced at
		// send time.
		String data;
		
		data = "{\"act\":\"oauthDoLogin\",\"openid\":\"" + openId + "\",\"openType\":\"" + openType + "\"}";
				
		/* 加密数据 */
		String encryptData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), data);
			
		/* 构造Map */
		Map map = new HashMap();
		map.put("SID", NWApplication.getInstance().getPrefs().getSid());
		map.put("SN", NWApplication.getInstance().getPrefs().getSn());
		map.put("DATA", encryptData);
	
		return map;
	}
}
