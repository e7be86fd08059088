/*
 * Builds the form body of an add-to-cart POST for one search result. getParams writes a small JSON
 * object by hand with the action, the signed-in uid, the product's promotion and attribute ids and
 * a fixed quantity. It encrypts that object with the user key and sends it as DATA beside the
 * session fields SID and SN. The product is looked up in activity.categoryItems only when Volley
 * asks for the body, so position must still index that list when the request is sent.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.RequestEncryptor;

class AddCartRequest extends StringRequest {
    final SearchResultActivity activity;
    /**
     * Index into activity.categoryItems of the product to add, fixed when the request is created.
     */
    private final int position;

    AddCartRequest(SearchResultActivity searchresultactivity, int method,
                   String url, Listener listener, ErrorListener errorListener,
                   int i) {
        super(method, url, listener, errorListener);
        activity = searchresultactivity;
        position = i;
    }

    @Override
    protected Map<String, String> getParams() {
        StringBuilder dataBuilder = new StringBuilder();
        dataBuilder.append("{\"");
        dataBuilder.append("act");
        dataBuilder.append("\":\"").append("add_cart")
                .append("\",");
        dataBuilder.append("\"uid").append("\":\"")
                .append(NWApplication.getInstance().getPrefs().getUid())
                .append("\",");
        // promotions_id comes from getPromotionsId (act_id) and promotions_type from getPromotionType (type),
        // as set in GoodsListResponseListener.
        dataBuilder.append("\"promotions_id");
        dataBuilder
                .append("\":\"")
                .append(((Product) activity.categoryItems.get(position)).getPromotionsId())
                .append("\",");
        // Quantity is always the string "1"; every value in this object, including the int
        // promotions_type, is written inside quotes.
        dataBuilder.append("\"buy_num").append("\":\"1").append("\",");
        dataBuilder.append("\"goods_attr_id");
        dataBuilder
                .append("\":\"")
                .append(((Product) activity.categoryItems.get(position)).getGoodsAttrId())
                .append("\",");
        dataBuilder.append("\"promotions_type");
        dataBuilder.append("\":\"")
                .append(((Product) activity.categoryItems.get(position)).getPromotionType())
                .append("\"}");
        String postedData = dataBuilder.toString();
        // Encrypted with the per-user key, whereas GoodsListRequest and TopSearchRequest use the
        // device key.
        String encrypted = RequestEncryptor.encrypt(NWApplication
                .getInstance().getPrefs().getUserKey(), postedData);

        // Result: SID, SN and DATA, where DATA is the encrypted form of
        // {"act":"add_cart","uid":"…","promotions_id":"…","buy_num":"1","goods_attr_id":"…","promotions_type":"…"}.
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs()
                .getSid());
        params.put("SN", NWApplication.getInstance().getPrefs()
                .getSn());
        params.put("DATA", encrypted);
        return params;
    }
}
