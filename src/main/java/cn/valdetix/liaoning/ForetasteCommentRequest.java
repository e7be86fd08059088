/*
 * Volley request that posts a user's tasting comment. Its getParams reads the item id, goods
 * attribute id, star score, comment text and joined photo urls from the activity when the body is
 * built. It then encrypts a try_eat_comment JSON command and returns it under SID, SN and DATA.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class ForetasteCommentRequest extends StringRequest {
	
	final ForetasteCommondActivity activity;

	ForetasteCommentRequest(ForetasteCommondActivity activity, int method, String url,
			Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		// the comment text is quoted so that user input cannot break the JSON
		String jsonData = "{\"act\":\"try_eat_comment\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid()
				+ "\",\"item_id\":\"" + activity.itemId
				+ "\",\"gid\":\"" + activity.goodsAttrId
				+ "\",\"score\":\"" +  activity.ratingStars.getNumber()
				+ "\",\"text\":" +  JSONObject.quote(activity.commentEdit.getText().toString())
				+ ",\"pic\":\"" +  activity.joinPhotoUrls() + "\"}";
		
		// Encrypted with the user key rather than the device key used by the detail and price
		// requests, matching the uid sent in the payload.
		String encodeString = RequestEncryptor.encrypt(NWApplication.getInstance()
				.getPrefs().getUserKey(), jsonData);
		Map params = new HashMap();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", encodeString);
		return params;
	}
}
