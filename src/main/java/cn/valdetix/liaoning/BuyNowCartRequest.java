/*
 * Builds the form body for a cart quantity change. The new count is the quantity view's current
 * number plus the sign given at construction, placed in a change_cart_num JSON action. That action
 * is encrypted with the user key and sent beside the stored SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class BuyNowCartRequest extends StringRequest
{
	final BuyNowContentActivity activity;
    /**
     * Added to the shown quantity; for example, a count of 3 with sign -1 sends num "2".
     */
    private final int sign;

    BuyNowCartRequest(BuyNowContentActivity buyNowContentActivity,
			int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int sign)
	{
		super(method, url, listener, errorListener);
        activity = buyNowContentActivity;
        this.sign = sign;
	}

	protected Map getParams()
	{
		String jsonStr = "{\"act\":\"change_cart_num\",\"uid\":\""
				+ NWApplication.getInstance().getPrefs().getUid() + "\",\"num\":\""
                + (activity.quantityView.getNumber() + sign)
				+ "\",\"cart_id\":\"" + activity.cartId + "\"}";

		String encrypted = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs()
				.getUserKey(), jsonStr);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", encrypted);
		return params;
	}
}
