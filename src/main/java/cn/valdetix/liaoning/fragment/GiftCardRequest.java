/*
 * Builds the POST form for the usable gift-card list. Volley calls getParams at send time, so
 * MyGiftCardFragment's page is read when the request goes out. The inner JSON carries the act, the
 * uid, type "1" and the page. It is encrypted with the user key into DATA and sent next to SID and
 * SN from the prefs.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the "my_giftcard" action with type "1" (gift cards still usable) for the page the fragment is at.
 */
class GiftCardRequest extends StringRequest {

    final MyGiftCardFragment fragment;
    GiftCardRequest(MyGiftCardFragment myGiftCardFragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = myGiftCardFragment;
    }

    @Override
    protected Map<String, String> getParams() {
         // fragment.page must already name the wanted page, since GiftCardListListener increments
         // it only after a successful reply.
         String json = "{\"act\":\"my_giftcard\",\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\",\"type\":\"1\",\"page\":\""+fragment.page+"\"}";
         String post = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
         
         // A new map is built per call, so prefs are read fresh each time.
         Map<String, String> params = new HashMap<String, String>();
         params.put("SID", NWApplication.getInstance().getPrefs().getSid());
         params.put("SN", NWApplication.getInstance().getPrefs().getSn());
         params.put("DATA", post);
         
         return params;
    }
}
