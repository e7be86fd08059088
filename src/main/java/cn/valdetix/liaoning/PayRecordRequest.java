/*
 * POST request for one page of MoneyActivity pay records. When Volley builds the body it writes a
 * pay_record command with uid and the current page, encrypts it with the user key, and sends it as
 * DATA with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class PayRecordRequest extends StringRequest {
    final MoneyActivity activity;

    PayRecordRequest(MoneyActivity activity, int method, String url, Response.Listener listener,
                           Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    protected Map getParams() {
        // The page is the activity's currentPage at send time. BalanceListener increments it after
        // each successful reply, so consecutive calls fetch page 1, then 2, and so on.
        String jsonStr = "{\"act\":\"pay_record\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\","
                + "\"page\":\"" + this.activity.currentPage + "\"}";
        String postData = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), jsonStr);
        // The server gets the command only through the encrypted DATA field.
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", postData);
        return params;
    }
}
