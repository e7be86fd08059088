/*
 * Builds the body for saving personal info. When Volley asks for params, uid is read from prefs,
 * and nickname, sex code and birthday are read from the activity's views. The resulting JSON
 * string is encrypted with the user key and sent as DATA alongside SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class UpdateUserInfoRequest extends StringRequest {
	final PersonalInfoActivity activity;

	UpdateUserInfoRequest(final PersonalInfoActivity activity, final int method, final String url, final Response.Listener<String> listener,
					final Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {	
		// JSONObject.quote adds the surrounding quotes and escapes the nickname's characters, so
		// free text keeps the JSON well formed. For example, a"b becomes "a\"b". The sex code and
		// the birthday text are inserted as is, inside literal quotes, without escaping.
		final String data = "{\"act\":\"updateUserInfo\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid()
				+ "\",\"nickname\":" + JSONObject.quote(this.activity.nicknameEdit.getText().toString()) + ",\"sex\":\"" + this.activity.sex + "\",\"birthday\":\""
				+ this.activity.birthdayText.getText().toString() + "\"}";
		final String encrypted = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), data);
		final Map<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", encrypted);
		return params;
	}
}
