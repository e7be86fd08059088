/*
 * Builds the get_recharge_pic request. It encrypts a fixed JSON payload and sends it as DATA with
 * the SID and SN values from prefs.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class DepositRechargePicRequest extends StringRequest {

    final DepositActivity activity;

    DepositRechargePicRequest (final DepositActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map getParams() {
        String jsonText = "{\"act\":\"get_recharge_pic\"}";
        // This payload is encrypted with the device key, not the user key that the other deposit
        // requests use.
        String encryptedData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), jsonText);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedData);
        return params;
    }

}
