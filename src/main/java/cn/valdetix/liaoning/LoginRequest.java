/*
 * Builds the POST form for an account and password login. It sends a doLogin JSON command,
 * encrypted with the device key, plus the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class LoginRequest extends StringRequest {
	final LoginActivity activity;
	private final String accountName;
	private final String accountPassword;
	
	LoginRequest(LoginActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String accountName, String accountPassword) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.accountName = accountName;
		this.accountPassword = accountPassword;
	}

	@Override
	protected Map getParams() {
		// JSONObject.quote adds the surrounding quotes as well as escaping, so a password such as
		// ab"c goes out as "ab\"c".
		String data;
		
		/* 转义账号和密码，避免破坏JSON结构 */
		data = "{\"act\":\"doLogin\",\"accountName\":" + JSONObject.quote(accountName) + ",\"accountPassword\":" + JSONObject.quote(accountPassword) + "}";
				
		/* 加密数据 */
		String encryptData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), data);
			
		/* 构造Map */
		Map map = new HashMap();
		// Volley calls getParams when it builds the request body, so these preference values are
		// read at send time, not at construction.
		map.put("SID", NWApplication.getInstance().getPrefs().getSid());
		map.put("SN", NWApplication.getInstance().getPrefs().getSn());
		map.put("DATA", encryptData);
	
		return map;
	}
}
