/*
 * Volley string request that sends updateUserInfo for the stored uid. The activity's userName is
 * the nickname and userGender is mapped to a numeric sex code; the JSON is encrypted with the user
 * key, not the device key.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class UserInfoUpdateRequest extends StringRequest {
    final oauthSetPhoneActivity activity;

    UserInfoUpdateRequest(oauthSetPhoneActivity oauthsetphoneactivity, int i, String s, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);

        activity = oauthsetphoneactivity;
    }

    @Override
    protected Map getParams() {
        // "男" gives 1 and "女" gives 2; any other text, including an empty string, keeps 3.
        int sex = 3;  //unknown
        if(activity.userGender.equals("男")){
           sex = 1 ;
       }else if(activity.userGender.equals("女")){
            sex = 2 ;
       }
        // Only the nickname goes through JSONObject.quote, which adds the surrounding quotes and
        // escapes it; birthday is always sent empty.
        String decryptedString = "{\"act\":\"updateUserInfo\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"nickname\":" + JSONObject.quote(activity.userName) + ",\"sex\":\"" + sex + "\",\"birthday\":\"" + "" + "\"}";
        // The user key is stored by the login reply handler, so this request needs a completed
        // login first.
        String encryptedString = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), decryptedString);
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encryptedString);
        return params;
    }
}
