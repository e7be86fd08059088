/*
 * Volley string request that posts the user's review of an order item. When Volley builds the
 * body, getParams reads the activity's itemId, goodsAttrId, the star count from ratingStars, the
 * typed comment and the joined picture urls from getPicUrls. It wraps these in an order_comment
 * JSON command, encrypts it with the user key, and sends it as DATA with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class OrderCommentRequest extends StringRequest {
    final OrderCommondActivity activity;

    OrderCommentRequest(OrderCommondActivity orderCommondActivity, int i, String s, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = orderCommondActivity;
    }

    @Override
    protected Map getParams() {
        // the comment text is quoted and escaped so that it stays a valid JSON string
        String s = (new StringBuilder("{\"act\":\"order_comment\",\"uid\":\"")).append(NWApplication.getInstance().getPrefs().getUid()).append("\",\"item_id\":\"").append(activity.itemId).append("\",\"gid\":\"").append(activity.goodsAttrId).append("\",\"score\":\"").append(activity.ratingStars.getNumber()).append("\",\"text\":").append(JSONObject.quote(activity.commentInput.getText().toString())).append(",\"pic\":\"").append(activity.getPicUrls()).append("\"}").toString();
        // For uid 7, itemId 3, goodsAttrId 15, 4 stars and the text hi, the plaintext starts
        // {"act":"order_comment","uid":"7","item_id":"3","gid":"15","score":"4","text":"hi","pic":"
        // and ends with the urls and "}.
        String s1 = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), s);
        HashMap hashmap = new HashMap();
        hashmap.put("SID", NWApplication.getInstance().getPrefs().getSid());
        hashmap.put("SN", NWApplication.getInstance().getPrefs().getSn());
        hashmap.put("DATA", s1);
        return hashmap;
    }
}
