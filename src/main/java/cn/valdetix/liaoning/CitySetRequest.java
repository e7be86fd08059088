/*
 * A Volley string request that asks the server to set the user's location to a given province and
 * city. The body is sent as form parameters: SID and SN taken from the app preferences, plus DATA,
 * which is a JSON command encrypted with the stored device key. Volley calls getParams when it
 * builds the body, so the preference values are read at send time, not at construction.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CitySetRequest extends StringRequest
{
  final SelectProvinceActivity2 activity;
  private final String province;
  private final String city;

  CitySetRequest(SelectProvinceActivity2 paramSelectProvinceActivity2, int paramInt, String paramString1, Response.Listener<String> paramListener, Response.ErrorListener paramErrorListener, String paramString2, String paramString3)
  {
    super(paramInt, paramString1, paramListener, paramErrorListener);
    this.activity = paramSelectProvinceActivity2;
    this.province = paramString2;
    this.city = paramString3;
  }

  @Override
  protected Map<String, String> getParams()
  {
    // With province "Liaoning" and city "Shenyang", this builds
    // {"act":"location_set","ts":"1","province_name":"Liaoning","city_name":"Shenyang"}. Both
    // values are inserted exactly as given.
    String str1 = "{\"act\":\"location_set\",\"ts\":\"1\",\"province_name\":\"" + this.province + "\"," + "\"city_name\":" + "\"" + this.city + "\"" + "}";
    String str2 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), str1);
    Map<String, String> localHashMap = new HashMap<>();
    localHashMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
    localHashMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
    localHashMap.put("DATA", str2);
    return localHashMap;
  }
}
