/*
 * Adds the product shown in BuyerActivity to the cart. getParams builds a JSON command from the
 * signed-in user's preferences and the activity's current selection, encrypts it with the user
 * key, and gives Volley three form fields to post. The caller supplies only the goods attribute
 * id. Quantity, promotion id and type are read from the activity each time the parameters are
 * built.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class AddCartRequest2 extends StringRequest {
    final BuyerActivity activity;
    private final String goodsAttrId;

    AddCartRequest2(BuyerActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String goodsAttrId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.goodsAttrId = goodsAttrId;
    }

    @Override
    protected Map getParams() {
        // The user key encrypts only the JSON payload; the SID and SN session values go beside it
        // as plain form fields.
        String k = NWApplication.getInstance().getPrefs().getUserKey();
        StringBuilder b = new StringBuilder();
        b.append("{\"act\":\"add_cart\",\"uid\":");
        b.append("\"");
        b.append(NWApplication.getInstance().getPrefs().getUid());
        b.append("\"");
        b.append(",\"promotions_id\":");
        b.append("\"");
        b.append(activity.variantKey);
        b.append("\"");
        b.append(",\"buy_num\":");
        b.append("\"");
        // Every value is wrapped in quotes, so a quantity of 2 is sent as "buy_num":"2", a string
        // rather than a number.
        b.append(activity.quantityView.getNumber());
        b.append("\"");
        b.append(",\"goods_attr_id\":");
        b.append("\"");
        b.append(goodsAttrId);
        b.append("\"");
        b.append(",\"promotions_type\":");
        b.append("\"");
        b.append(activity.type);
        b.append("\"");
        b.append("}");
        String message = b.toString();
        String d = RequestEncryptor.encrypt(k, message);
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", d);
        return params;
    }
}
