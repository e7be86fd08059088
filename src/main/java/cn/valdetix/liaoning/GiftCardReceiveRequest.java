/*
 * Volley request that redeems a gift card for the stored user. getParams builds a receive_giftcard
 * command with the uid and the card number, encrypts it with the user key and returns it as SID,
 * SN and DATA form fields.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class GiftCardReceiveRequest extends StringRequest {
	
	private final String cardNo;
	
	final GiftCardActivity activity;

	GiftCardReceiveRequest(GiftCardActivity activity, int method, String url,
			Listener listener, ErrorListener errorListener, String cardNo) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.cardNo = cardNo;
	}

	@Override
	protected Map getParams() {
		// the card number is quoted so that user input cannot break the JSON
		String jsonData = "{\"act\":\"receive_giftcard\""
				+ ",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() 
				+ "\",\"card_no\":" + JSONObject.quote(cardNo)
				+ "}";	
		
		// Uses the user key, not the device key, as the command is tied to the uid it carries.
		String encodeString = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getUserKey(), jsonData);
		Map params = new HashMap();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", encodeString);
		return params;
	}
}
