/*
 * A Volley request for the region list. The body carries SID and SN from the preferences, plus
 * DATA, the fixed region_list command encrypted with the device key. Unlike the location requests,
 * it takes no arguments.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class RegionListRequest extends StringRequest
{
  final SelectProvinceActivity2 activity;

  RegionListRequest(SelectProvinceActivity2 paramSelectProvinceActivity2, int paramInt, String paramString, Response.Listener<String> paramListener, Response.ErrorListener paramErrorListener)
  {
    super(paramInt, paramString, paramListener, paramErrorListener);
    this.activity = paramSelectProvinceActivity2;
  }

  @Override
  protected Map<String, String> getParams()
  {
    // The command text is constant, so only the device key and the session values change between
    // calls.
    String str = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), "{\"act\":\"region_list\"}");
    Map<String, String> localHashMap = new HashMap<>();
    localHashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
    localHashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
    localHashMap.put("DATA", str);
    return localHashMap;
  }
}
