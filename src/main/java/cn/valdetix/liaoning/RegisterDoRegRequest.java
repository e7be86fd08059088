/*
 * Builds the form for a registration call sent through Volley. getParams puts three things into a
 * JSON object: the doReg action, the account and password fixed at construction, and the code
 * typed into the activity's codeEdit field. That text goes with the device key from the app
 * preferences to RequestEncryptor.encrypt. The result is sent as DATA beside the stored SID and
 * SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class RegisterDoRegRequest extends StringRequest {
	private final String account;
	private final String password;
	final RegisterSecondActivity activity;
	
	RegisterDoRegRequest(RegisterSecondActivity activity, int method, String url, Listener listener,
			ErrorListener errorListener, String account, String password) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.account = account;
		this.password = password;
	}

	@Override
	protected Map getParams() {

		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("{");
		strBuffer.append("\"act\":\"doReg\"");
		strBuffer.append(",");
		// JSONObject.quote adds the surrounding quotes and escapes quotes and backslashes, so an
		// input such as a"b still yields valid JSON text.
		strBuffer.append("\"accountName\":").append(JSONObject.quote(this.account));
		strBuffer.append(",");
		strBuffer.append("\"accountPassword\":").append(JSONObject.quote(this.password));
		strBuffer.append(",");
		strBuffer.append("\"code\":").append(JSONObject.quote(activity.codeEdit.getText().toString()));
		strBuffer.append("}");
		String plainText = strBuffer.toString();

		String encryptedText = "";
		encryptedText = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getDeviceKey(), plainText);

		Map params = new HashMap();
		String sessionId = NWApplication.getInstance().getPrefs().getSid();
		String sn = NWApplication.getInstance().getPrefs().getSn();
		params.put("SID", sessionId);
		params.put("SN", sn);
		params.put("DATA", encryptedText);
		return params;
	}

}
