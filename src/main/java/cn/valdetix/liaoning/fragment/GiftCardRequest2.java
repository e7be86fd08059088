/*
 * Builds the POST form for one page of the old gift card list. The JSON body is encrypted with the
 * user's key from the shared prefs and sent as DATA. SID and SN travel beside it unencrypted.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the "my_giftcard" action with type "2" (gift cards used up or expired) for the page the fragment is at.
 */
class GiftCardRequest2 extends StringRequest {

    final OldGiftCardFragment fragment;
    GiftCardRequest2(OldGiftCardFragment oldGiftCardFragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = oldGiftCardFragment;
    }

    @Override
    protected Map<String, String> getParams() {
         // getParams runs when Volley builds the request body, not at construction, so
         // fragment.page is read at send time. Only GiftCardResponseListener moves page on, and it
         // does so only after a successful reply.
         String json = "{\"act\":\"my_giftcard\",\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\",\"type\":\"2\",\"page\":\""+fragment.page+"\"}";
         String post = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
         
         Map<String, String> params = new HashMap<String, String>();
         params.put("SID", NWApplication.getInstance().getPrefs().getSid());
         params.put("SN", NWApplication.getInstance().getPrefs().getSn());
         params.put("DATA", post);
         
         return params;
    }
}
