/*
 * Builds the form for a request that asks the server to send a verification code during the second
 * registration step. getParams takes the phone number in the activity's phoneEdit field and puts
 * it as accountName into a JSON object with the sendCode action. It encrypts that text with the
 * device key and sends it as DATA with the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class RegisterSecondSendCodeRequest extends StringRequest {
	final RegisterSecondActivity activity;

	RegisterSecondSendCodeRequest(RegisterSecondActivity activity, int method,
			String url, Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {

		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("{");
		strBuffer.append("\"act\":\"sendCode\"");
		strBuffer.append(",");
		// The number is read when getParams runs, not when the request object is created, so later
		// edits to the field still count.
		strBuffer.append("\"accountName\":")
				.append(JSONObject.quote(activity.phoneEdit.getText().toString()));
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
