/*
 * Builds the POST body for one page of the recommended goods list. The JSON command carries the
 * stored city, the activity's current page and one filter flag picked by activityType. It is
 * encrypted with the device key and sent with the session SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class BuyerRecommendRequest extends StringRequest {

    final BuyerRecommendActivity activity;

    BuyerRecommendRequest(BuyerRecommendActivity paramBuyerRecommendActivity, int paramInt, String paramString, Response.Listener<String> paramListener, Response.ErrorListener paramErrorListener)
    {
        super(paramInt, paramString, paramListener, paramErrorListener);
        this.activity = paramBuyerRecommendActivity;
    }

    /**
     * Volley calls this when building the body, so activity.page is read at send time rather than
     * when the request is created.
     */
    protected Map<String, String> getParams()
    {
        String str2;
        // activityType 0 sets the bh_rec flag and any other value sets the giftcard flag. Example:
        // type 0 at page 2 yields a goods_list command with bh_rec "1" and page "2".
        if (activity.activityType == 0){
             str2 = new StringBuilder("{\"act\":\"goods_list\",")
                    .append("\"city\":\"")
                    .append(NWApplication.getInstance().getPrefs().getCity()).append("\",")
                    .append("\"bh_rec\":\"1\",")
                    .append("\"page\":\"")
                    .append(activity.page)
                    .append("\"")
                    .append("}")
                    .toString();
        }
        else{
             str2 = new StringBuilder("{\"act\":\"goods_list\",")
                    .append("\"city\":\"")
                    .append(NWApplication.getInstance().getPrefs().getCity()).append("\",")
                    .append("\"giftcard\":\"1\",")
                    .append("\"page\":\"")
                    .append(activity.page)
                    .append("\"")
                    .append("}")
                    .toString();

        }
       
        String str3 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), str2);
        
        HashMap<String, String> localHashMap = new HashMap<String, String>();
        localHashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
        localHashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
        localHashMap.put("DATA", str3);
        return localHashMap;
    }
}
