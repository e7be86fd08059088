/*
 * Posts the get_site_bg_color action. The fixed JSON action is encrypted with the stored device
 * key and sent as DATA beside the SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class SiteColorRequest extends StringRequest
{
	final StartActivity activity;

	SiteColorRequest(StartActivity startActivity, int method, String url, Response.Listener
                             listener,
                     Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		activity = startActivity;
	}

	protected Map getParams()
	{
		// The device key and SID are read when Volley builds the body, not when the request is
		// created.
		String encryptdParams = RequestEncryptor.encrypt(
				NWApplication.getInstance().getPrefs().getDeviceKey(),
				"{\"act\":\"get_site_bg_color\"}");
        HashMap<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", encryptdParams);
		return params;
	}
}
