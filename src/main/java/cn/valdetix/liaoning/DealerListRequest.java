/*
 * Volley string request asking for the dealer list of one city and area. getParams builds a JSON
 * command, adds stored coordinates when there are any, encrypts it with the device key, and sends
 * it as DATA next to SID and SN read from preferences.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class DealerListRequest extends StringRequest {
    final StoreListActivity activity;
    private final String city,area;

    DealerListRequest(StoreListActivity storelistactivity, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener, String city,String area) {

        super(i, s, listener, errorlistener);

        activity = storelistactivity;
        this.city = city;
        this.area=area;
    }

    @Override
    protected Map getParams() {
        String decryptedString = "{\"act\":\"dealer_list\",\"city\":\"" + city + "\",\"area\":\"" + area + "\"}";
        String latitude = NWApplication.getInstance().getPrefs().getLatitude();
        // Coordinates are added only when a latitude is stored; otherwise the body carries just
        // act, city and area.
        if(latitude != null){
            decryptedString = "{\"act\":\"dealer_list\",\"city\":\"" + city + "\",\"area\":\"" + area + "\",\"address_lat\":\"" + NWApplication.getInstance().getPrefs().getLatitude() + "\",\"address_lon\":\"" + NWApplication.getInstance().getPrefs().getLontitude() +"\"}";
        }

        // Only the JSON body is encrypted; SID and SN go out as plain form fields beside it.
        String encryptedString = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), decryptedString);
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedString);
        return params;
    }
}
