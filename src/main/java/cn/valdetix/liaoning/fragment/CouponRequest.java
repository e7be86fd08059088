/*
 * Builds the POST form for the usable-coupon list. Volley calls getParams when it sends the
 * request, so the page is read from the fragment at send time, not at construction. The inner JSON
 * is encrypted with the user key and sent as DATA, alongside SID and SN from the app prefs.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the "my_coupons" action with type "1" (coupons still usable) for the page the fragment is at.
 */
class CouponRequest extends StringRequest {

    final MyCouponFragment fragment;
    CouponRequest(MyCouponFragment myCouponFragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = myCouponFragment;
    }

    @Override
    protected Map<String, String> getParams() {
         // Type "1" selects the usable list. fragment.page must already hold the page wanted,
         // because CouponListListener advances it only after a successful reply.
         String json = "{\"act\":\"my_coupons\",\"uid\":\""+NWApplication.getInstance().getPrefs().getUid()+"\",\"type\":\"1\",\"page\":\""+fragment.page+"\"}";
         String post = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
         
         // A new map is built on each call, so prefs changed between calls are picked up.
         Map<String, String> params = new HashMap<String, String>();
         params.put("SID", NWApplication.getInstance().getPrefs().getSid());
         params.put("SN", NWApplication.getInstance().getPrefs().getSn());
         params.put("DATA", post);
         
         return params;
    }
}
