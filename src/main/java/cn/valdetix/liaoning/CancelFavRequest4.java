/*
 * Builds the encrypted form body for a cancel_fav call on one row of MyInterestActivity's list,
 * sending the SID and SN values from the preferences beside it.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class CancelFavRequest4 extends StringRequest {
    final MyInterestActivity activity;
    private final int position;

    CancelFavRequest4(MyInterestActivity myInterestActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int position) {
        super(method, url,listener,errorListener);
        this.activity = myInterestActivity;
        this.position = position;
    }

    @Override
    protected Map<String, String> getParams() {
        // The row's description holds the fav_id that InterestListListener stored, and
        // selectedPosition goes out as the all flag. ConfirmNetworkClickListener sets it to 1,
        // while DeleteFavListener treats 0 as a single removal. Both values are read when Volley
        // builds the body.
        String data = "{\"act\":\"cancel_fav\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"fav_id\":\"" + activity.items.get(position).getDescription() + "\",\"all\":\"" + activity.selectedPosition + "\"}";
        data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), data);
        Map<String, String> param = new HashMap();
        param.put("SID", NWApplication.getInstance().getPrefs().getSid());
        param.put("SN", NWApplication.getInstance().getPrefs().getSn());
        param.put("DATA", data);
        return param;
    }
}
