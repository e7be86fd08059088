/*
 * Volley string request that saves the address edited in EditAdrActivity. When Volley builds the
 * request body it calls getParams. That builds a JSON string with act address_do, the stored uid,
 * the secondary page's address id and the form fields, encrypts it with the user key through
 * RequestEncryptor, and sends it as DATA beside SID and SN from the preferences.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class SaveAddressRequest extends StringRequest {
    SaveAddressRequest(EditAdrActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams()  {
        // JSONObject.quote escapes and wraps the typed name, address and phone, so a quote or
        // backslash in them keeps the JSON valid; the region names, ids and default flag go in as
        // they are, between literal quotes.
        String source = "{\"act\":\"address_do\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\"," +
                "\"address_id\":\"" + NWApplication.getInstance().getSecondaryPage().getAddressId() + "\"," +
                "\"name\":" + JSONObject.quote(activity.nameEdit.getText().toString()) + "," +
                "\"address\":" + JSONObject.quote(activity.addressEdit.getText().toString()) + "," +
                "\"tel\":" + JSONObject.quote(activity.telEdit.getText().toString()) + "," +
                "\"sheng_name\":\"" + activity.provinceName + "\"," +
                "\"shi_name\":\"" + activity.cityName + "\"," +
                "\"qu_name\":\"" + activity.districtName + "\"," +
                "\"sheng_id\":\"" + activity.provinceId + "\"," +
                "\"shi_id\":\"" + activity.cityId + "\"," +
                "\"qu_id\":\"" + activity.areaId + "\"," +
                "\"default\":\"" + activity.isDefault + "\"" +
                "}";
        // Encrypted with the user key, whereas SendCodeRequest uses the device key.
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), source);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data);

        return params;
    }

    final EditAdrActivity activity;
}
