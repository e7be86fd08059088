/*
 * Posts the home_page_show action for the start screen. The fixed JSON action is encrypted with
 * the device key that login stored, and Volley sends it as the DATA form field next to SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class HomePageRequest extends StringRequest
{
	final StartActivity activity;

	HomePageRequest(StartActivity startActivity, int method, String url,
                    Response.Listener listener,
                    Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		activity = startActivity;
	}

	protected Map getParams()
	{
		// The body is built on each call, so the SID and device key are read as they stand when
		// Volley asks for it.
		String encrypted = RequestEncryptor.encrypt(
				NWApplication.getInstance().getPrefs().getDeviceKey(),
				"{\"act\":\"home_page_show\"}");
        HashMap<String, String> params = new HashMap<String, String>();
		params.put("SID", NWApplication.getInstance().getPrefs().getSid());
		params.put("SN", NWApplication.getInstance().getPrefs().getSn());
		params.put("DATA", encrypted);
		return params;
	}
}
