/*
 * Builds the POST body for fetching one buyer's profile, goods and articles. The JSON command
 * carries the activity's buyerHandId, is encrypted with the device key, and goes out with the
 * session SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class BuyerInfoRequest extends StringRequest
{
  final BuyerInfoActivity activity;
  
  BuyerInfoRequest(BuyerInfoActivity paramBuyerInfoActivity, int paramInt, String paramString, Response.Listener<String> paramListener, Response.ErrorListener paramErrorListener)
  {
    super(paramInt, paramString, paramListener, paramErrorListener);
    this.activity = paramBuyerInfoActivity;
  }
  
  protected Map<String, String> getParams()
  {
    // buyerHandId is read when Volley builds the body, so it must be set before the request is
    // sent. Example: id 7 gives {"act":"buy_hander_info","buy_hander_id":"7"}.
    String str1 = new StringBuilder("{\"act\":\"buy_hander_info\",")
	    .append("\"buy_hander_id\":\"")
	    .append(activity.buyerHandId).append("\"}").toString();
    String str2 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), str1);
    HashMap<String, String> localHashMap = new HashMap<String, String>();
    localHashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
    localHashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
    localHashMap.put("DATA", str2);
    return localHashMap;
  }
}
