/*
 * A Volley string request whose form parameters carry an encrypted product-list query. getParams
 * builds a JSON text with act "pro_goods_list", the stored city, type "1", time_type "2" and the
 * fragment's pageNumber. It encrypts that text with the stored device key and sends it as DATA,
 * beside the stored SID and SN values.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ProductListRequest extends StringRequest {
    final BuyNowPrepareFragment fragment;

    ProductListRequest(BuyNowPrepareFragment buyNowPrepareFragment, int i, String str, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        this.fragment = buyNowPrepareFragment;
    }

    protected Map getParams() {
        String city = NWApplication.getInstance().getPrefs().getCity();
        // pageNumber is read when Volley asks for the parameters, not when the request is built,
        // so the fragment's value at send time decides the page.
        String returnStr = "{\"act\":\"pro_goods_list\",\"city\":\"" + city + "\",\"type\":\"" + "1" + "\",\"time_type\":\"" + "2" + "\",\"page\":\"" + this.fragment.pageNumber + "\"}";
        // The same prefs supply the key here and the SID and SN below, so all three come from one
        // stored session.
        String newDATA = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), returnStr);
        Map<String, String> params = new HashMap();
        String uidValue = NWApplication.getInstance().getPrefs().getSid();
        params.put("SID", uidValue);
        String snValue = NWApplication.getInstance().getPrefs().getSn();
        params.put("SN", snValue);
        params.put("DATA", newDATA);
        return params;
    }
}
