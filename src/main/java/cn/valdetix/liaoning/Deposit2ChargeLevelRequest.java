/*
 * Builds the charge_level request. getParams encrypts an act/uid JSON payload with the user key
 * and sends it as DATA, next to the SID and SN values from prefs.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class Deposit2ChargeLevelRequest extends StringRequest {

    final DepositActivity_2 activity;

    Deposit2ChargeLevelRequest (final DepositActivity_2 activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map getParams() {
        // The uid is placed inside the quotes as it stands, without passing through
        // JSONObject.quote.
        String jsonText = "{\"act\":\"charge_level\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"}";
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), jsonText);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);
        return params;
    }

}
