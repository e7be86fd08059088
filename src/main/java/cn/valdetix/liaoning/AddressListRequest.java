/*
 * Volley string request that asks the server for the user's address list. getParams builds a small
 * JSON body naming the act, uid and city from the app's preferences. It encrypts that body with
 * the user key and sends it as the DATA form field, next to the SID and SN fields.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class AddressListRequest extends StringRequest
{
    final ReceivingAdrActivity activity;

    /**
     * The caller chooses the HTTP method, URL and callbacks; this class only supplies the form
     * parameters.
     */
    AddressListRequest(ReceivingAdrActivity owner, final int method, final String uri,
                       final Response.Listener listener, final Response.ErrorListener errorListener)
    {
        super(method, uri, listener, errorListener);
        activity = owner;
    }

    @Override
    protected Map getParams()
    {
        String json = ("{"
                + "\"act\":\"address_list\","
                + "\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\","
                + "\"city\":\"" + NWApplication.getInstance().getPrefs().getCity()
                + "\"}");
        Map<String, String> params = new HashMap<String, String>();
        // Only the JSON payload goes through RequestEncryptor; SID and SN are added as separate
        // form fields beside it.
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data);
        return params;
    }
}
