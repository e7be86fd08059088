/*
 * Builds the form body for the paged product list call. It writes a JSON string with the city, the
 * activity's adCateId, filterType and currentPage, and the uid when one is stored, then encrypts
 * it with the device key and sends it with SID and SN. Volley calls getParams when it builds the
 * request body, so the activity fields are read at that moment, not when the request is created.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

/**
 * StringRequest whose params carry the encrypted "goods_list_v2" call.
 * Fields include city, category id, sort type, page number, uid (if logged in)
 * and page size (fixed at 10).
 */
class GoodsListRequest2 extends StringRequest {
    final CommodityListActivity2 activity;

    GoodsListRequest2(CommodityListActivity2 activity, int method, String url, Response.Listener listener,
                      Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map getParams() {
        String jsonParams;
        // A null uid is taken as logged out, and the uid field is then left out of the JSON
        // entirely rather than sent empty.
        if (NWApplication.getInstance().getPrefs().getUid() != null) {
            jsonParams = "{\"act\":\"goods_list_v2\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity()
                    + "\",\"ad_cate_id\":\"" + activity.adCateId
                    + "\",\"sort_type\":\"" + activity.filterType
                    + "\",\"page\":\"" + activity.currentPage
                    + "\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid()
                    + "\",\"page_size\":\"10\"}";
        } else {
            jsonParams = "{\"act\":\"goods_list_v2\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity()
                    + "\",\"ad_cate_id\":\"" + activity.adCateId
                    + "\",\"sort_type\":\"" + activity.filterType
                    + "\",\"page\":\"" + activity.currentPage
                    + "\",\"page_size\":\"10\"}";
        }
        // This request encrypts with the device key, whereas the add-cart request encrypts with
        // the user key.
        String encrypted = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), jsonParams);
        Map map = new HashMap();
        map.put("SID", NWApplication.getInstance().getPrefs().getSid());
        map.put("SN", NWApplication.getInstance().getPrefs().getSn());
        map.put("DATA", encrypted);
        return map;
    }
}
