/*
 * Builds the encrypted body for changing a cart line's quantity, asking for the displayed count
 * plus delta on the activity's cartId.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CartChangeRequest extends StringRequest {
	final BuyerActivity activity;
    private final int delta;
    
    CartChangeRequest(BuyerActivity activity, int method, String url,
			Response.Listener listener, Response.ErrorListener errorListener, int delta) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.delta = delta;
	}

	@Override
    protected Map getParams() {
       // num is read when Volley builds the body, e.g. displayed 3 with delta -1 sends "2";
       // CartQuantityListener must get the same delta, since it moves the view by it only after
       // the server accepts.
       String json_data = "{\"act\":\"change_cart_num\","
       		+ "\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\","
       		+ "\"num\":\""+ (activity.quantityView.getNumber() + delta)+ "\","
       		+ "\"cart_id\":\""+ activity.cartId + "\""
       		+ "}";
       
   	   String sec = NWApplication.getInstance().getPrefs().getUserKey();
   	   String data = RequestEncryptor.encrypt(sec, json_data);
   	   Map<String, String> params = new HashMap<String, String>();
   	   params.put("SID", NWApplication.getInstance().getPrefs().getSid());
   	   params.put("SN", NWApplication.getInstance().getPrefs().getSn());
       params.put("DATA", data);
       return params;
    }
}
