/*
 * A Volley string request that reports a located province and city to the server, using the same
 * location_set command as the city-set request. Form parameters are SID and SN from the
 * preferences, plus DATA, the JSON command encrypted with the device key. Volley reads these when
 * it builds the body, so the preferences are read at send time.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class LocationSetRequest extends StringRequest
{
  final SelectProvinceActivity activity;
  private final String province;
  private final String city;

  LocationSetRequest(SelectProvinceActivity paramSelectProvinceActivity, int paramInt, String paramString1, Response.Listener<String> paramListener, Response.ErrorListener paramErrorListener, String paramString2, String paramString3)
  {
    super(paramInt, paramString1, paramListener, paramErrorListener);
    this.activity = paramSelectProvinceActivity;
    this.province = paramString2;
    this.city = paramString3;
  }

  @Override
  protected Map<String, String> getParams()
  {
    // For province "Liaoning" and city "Shenyang", this gives
    // {"act":"location_set","ts":"1","province_name":"Liaoning","city_name":"Shenyang"}. The
    // values are inserted as given.
    String str1 = "{\"act\":\"location_set\",\"ts\":\"1\",\"province_name\":\"" + this.province + "\"," + "\"city_name\":" + "\"" + this.city + "\"" + "}";
    String str2 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), str1);
    Map<String, String> localHashMap = new HashMap<>();
    localHashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
    localHashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
    localHashMap.put("DATA", str2);
    return localHashMap;
  }
}
