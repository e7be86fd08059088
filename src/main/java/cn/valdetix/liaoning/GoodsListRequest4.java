/*
 * Builds the POST body for one page of goods from the activity's state and the saved prefs.
 * getParams writes a JSON object with the city, category, selected tags and page, plus sort fields
 * when a sort is set. It encrypts that object with the device key and sends it as DATA, alongside
 * SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

/**
 * Volley request for one page of goods, using the activity's current category, filters, sort and
 * page.
 */
class GoodsListRequest4 extends StringRequest {
    /**
     * Read when Volley builds the body, not when the request is made, so later changes to page or
     * sort before sending are included.
     */
    final CommodityListActivity activity;

    GoodsListRequest4(CommodityListActivity activity, int method, String url,
            Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        String json = null;
        // sortType 0 means no sorting, so sort_type and order_type are left out entirely.
        if (activity.sortType == 0) {
            json = "{\"act\":\"goods_list\",\"city\":\""
                    + NWApplication.getInstance().getPrefs().getCity() + "\","
                    + "\"cat_id\":\"" + activity.catId
                    + "\",\"tag_id\":\"" + activity.getSelectedNames()
                    + "\",\"page\":\"" + activity.page + "\"}";
        } else {
            // With sortType 2 and sortOrder 1, the object gains "sort_type":"2" and
            // "order_type":"1" around tag_id.
            json = "{\"act\":\"goods_list\",\"city\":\""
                    + NWApplication.getInstance().getPrefs().getCity() + "\","
                    + "\"cat_id\":\"" + activity.catId
                    + "\",\"sort_type\":\"" + activity.sortType
                    + "\",\"tag_id\":\"" + activity.getSelectedNames()
                    + "\",\"order_type\":\"" + activity.sortOrder
                    + "\",\"page\":\"" + activity.page + "\"}";
        }
        // Goods listing is encrypted with the default key, so it needs no logged-in user.
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs()
                .getDeviceKey(), json);

        // SID and SN go in plain beside DATA, which holds the encrypted JSON.
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data);

        return params;
    }
}
