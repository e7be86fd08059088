/*
 * Volley string request for one page of the goods list whose form body is built from
 * CommodityListActivity2's current state. getParams assembles a goods_list_v2 JSON string,
 * encrypts it with the stored device key through RequestEncryptor, and sends it as DATA together
 * with the stored SID and SN.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品清单请求
 *
 */
class CommodityListRequest extends StringRequest {

    final CommodityListActivity2 activity;

    CommodityListRequest(CommodityListActivity2 activity, int method, String url,
                         Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley calls this when it builds the body, so parentCateId, filterType, selectedIndex and
     * currentPage are read at send time, not at construction.
     */
    @Override
    protected Map getParams() {

        String data = null;
        // Four payload shapes: uid is included only when the stored uid is non-null, and cat_id
        // only when selectedIndex is not -1; page_size is always 10 and every value is quoted as a
        // JSON string.
        if (NWApplication.getInstance().getPrefs()
                .getUid() != null) {
            if(activity.selectedIndex != -1){
                data = "{\"act\":\"goods_list_v2\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity()
                        + "\",\"parent_cate_id\":\"" + activity.parentCateId + "\",\"sort_type\":\"" + activity.filterType
                        + "\",\"cat_id\":\""+  activity.selectedIndex +"\",\"page\":\"" + activity.currentPage + "\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"page_size\":\"10\"}";
            }else{
                data = "{\"act\":\"goods_list_v2\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity()
                        + "\",\"parent_cate_id\":\"" + activity.parentCateId + "\",\"sort_type\":\"" + activity.filterType
                        + "\",\"page\":\"" + activity.currentPage + "\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"page_size\":\"10\"}";
            }

        } else {
            if(activity.selectedIndex != -1){
                data = "{\"act\":\"goods_list_v2\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity()
                        + "\",\"parent_cate_id\":\"" + activity.parentCateId + "\",\"sort_type\":\"" + activity.filterType
                        + "\",\"cat_id\":\""+  activity.selectedIndex +"\",\"page\":\"" + activity.currentPage
                        + "\",\"page_size\":\"10\"}";
            }else{
                // Example: no uid, selectedIndex -1, parentCateId 5, filterType 0, currentPage 1
                // gives
                // {"act":"goods_list_v2","city":"<city>","parent_cate_id":"5","sort_type":"0","page":"1","page_size":"10"}.
                data = "{\"act\":\"goods_list_v2\",\"city\":\"" + NWApplication.getInstance().getPrefs().getCity()
                        + "\",\"parent_cate_id\":\"" + activity.parentCateId + "\",\"sort_type\":\"" + activity.filterType
                        + "\",\"page\":\"" + activity.currentPage
                        + "\",\"page_size\":\"10\"}";
            }
        }
        String aesData = RequestEncryptor.encrypt(
                NWApplication.getInstance().getPrefs().getDeviceKey(), data);
        // SID, SN and DATA are the form field names Volley sends for this request.
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs()
                .getSid());
        params.put("SN", NWApplication.getInstance().getPrefs()
                .getSn());
        params.put("DATA", aesData);
        return params;
    }
}
