/*
 * Volley string request whose form body carries a single DATA field. That field is a JSON object
 * with the device serial and the SIM serial number from prefs, encrypted by RequestEncryptor with
 * the key that KeyProvider returns for the given name.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.KeyProvider;
import cn.valdetix.liaoning.util.RequestEncryptor;

class StartActivityDeviceRequest extends StringRequest {

    final StartActivity activity;

    StartActivityDeviceRequest(StartActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map getParams() {
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append("{");
        deviceInfo.append("\"deviceSN\":\"").append(NWApplication.getInstance().getPrefs().getSn()).append("\"");
        deviceInfo.append(",");
        deviceInfo.append("\"deviceMobile\":\"").append(NWApplication.getInstance().getPrefs().getSimSerialNumber()).append("\"");
        deviceInfo.append("}");

        // Only the encrypted text is sent; the plain JSON never leaves this method. Volley calls
        // getParams while building the body, so the prefs are read at send time.
        String encrypted = RequestEncryptor.encrypt(KeyProvider.getKey("YOUR_DEVICE_KEY"), deviceInfo.toString());
        Map params = new HashMap();
        params.put("DATA", encrypted);

        return params;
    }
}
