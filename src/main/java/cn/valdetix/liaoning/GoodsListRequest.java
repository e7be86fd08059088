/*
 * Builds the form body of the paged goods search. getParams writes a JSON object with the action,
 * the saved city, the keyword, the current page and the selected filter tags, encrypts it with the
 * device key, and posts it as DATA beside SID and SN. All values are read from the activity when
 * Volley builds the body, so the page sent is whatever pageIndex holds at that moment;
 * GoodsListResponseListener advances it after each page that returns goods.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class GoodsListRequest extends StringRequest {
    final SearchResultActivity activity;

    GoodsListRequest(SearchResultActivity searchresultactivity,
                     int method, String url, Listener listener,
                     ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = searchresultactivity;
    }

    @Override
    protected Map<String, String> getParams() {
        StringBuilder dataBuilder = new StringBuilder();
        dataBuilder.append("{\"");
        dataBuilder.append("act");
        dataBuilder.append("\":\"").append("goods_list")
                .append("\",");
        dataBuilder.append("\"city").append("\":\"")
                .append(NWApplication.getInstance().getPrefs().getCity())
                .append("\",");
        // the keyword is user input, so it is quoted and escaped
        dataBuilder.append("\"keyword").append("\":")
                .append(JSONObject.quote(activity.keyWord)).append(",");
        // The page number is sent as a quoted string, for example "page":"2" once the first page
        // has loaded.
        dataBuilder.append("\"page").append("\":\"")
                .append(activity.pageIndex).append("\",");
        // tag_id carries whatever collectSelectedKeywords returns, wrapped in quotes.
        dataBuilder.append("\"tag_id").append("\":\"")
                .append(activity.collectSelectedKeywords())
                .append("\"}");
        String postedData = dataBuilder.toString();
        String encrypted = RequestEncryptor.encrypt(NWApplication
                .getInstance().getPrefs().getDeviceKey(), postedData);

        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs()
                .getSid());
        params.put("SN", NWApplication.getInstance().getPrefs()
                .getSn());
        params.put("DATA", encrypted);
        return params;
    }
}
