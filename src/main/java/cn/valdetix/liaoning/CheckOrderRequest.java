/*
 * Builds the form body for the check_order call made from FirmOrderActivity. Volley calls
 * getParams when it writes the request body, so the activity's delivery mode, order type and
 * selections are read at send time, not at construction. The JSON text is joined by concatenation
 * in one of six shapes, chosen by delivery mode and by order type (4, 5 or other). It is then
 * passed with the user key to RequestEncryptor and sent as DATA beside SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class CheckOrderRequest extends StringRequest {

    /**
     * Holds the dealer id or the address id, depending on activity.deliveryMode when the body is
     * built; the constructor does not check which one it holds.
     */
    private final String targetId;

    final FirmOrderActivity activity;

    /**
     * i and s are the HTTP method and URL, handed straight to StringRequest.
     */
    CheckOrderRequest(FirmOrderActivity activity, int i, String s, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, String targetId) {
        super(i, s, listener, errorListener);
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    protected Map<String, String> getParams() {
        String json;
        // deliver type 0 sends the dealer id, any other type the address id
        if (activity.deliveryMode == 0) {
            // Order type 4 sends rp_id in place of cart ids and discounts. With deliveryMode 0 its
            // fields are act, uid, city_id, dealer_id, deliver_type "0", tag_str, order_type "4",
            // rp_id and coupons_date_type "1", each value a quoted string.
            if (activity.orderType == 4) {
                json = "{\"act\":\"check_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"dealer_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"tag_str\":\"" + activity.getTagStr()
                        + "\",\"order_type\":\"" + activity.orderType
                        + "\",\"rp_id\":\"" + activity.rpId
                        + "\",\"coupons_date_type\":\"" + 1 + "\"}";
            } else if (activity.orderType == 5) {
                // Order type 5 has the same shape but carries try_eat_id instead of rp_id.
                json = "{\"act\":\"check_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"dealer_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"tag_str\":\"" + activity.getTagStr()
                        + "\",\"order_type\":\"" + activity.orderType
                        + "\",\"try_eat_id\":\"" + activity.tryEatId
                        + "\",\"coupons_date_type\":\"" + 1 + "\"}";
            } else {

                // These three hold complete JSON string literals, quotes included, because the
                // template inserts them after the colon with no quotes of its own. With nothing
                // chosen the body reads "coupons":"".
                String coupons = "\"\"";
                String money = "\"\"";
                String cards = "\"\"";
                // An index of -1 means nothing is selected. Any other value is used directly as a
                // list position and must be in range; for example, moneyIndex 2 sends moneyList
                // entry 2's code as "money":"<code>".
                if (activity.moneyIndex != -1) {
                    money = "\"" + activity.moneyList.get(activity.moneyIndex).getCode() + "\"";
                }
                if (activity.couponIndex != -1) {
                    coupons = "\"" + activity.couponList.get(activity.couponIndex).getCode() + "\"";
                }
                // Cards contribute the card number rather than a code.
                if (activity.cardIndex != -1) {
                    cards = "\"" + activity.cardList.get(activity.cardIndex).getCardNo() + "\"";
                }
                // Other order types add cart_ids from getCartIds and the coupons, money and cards
                // values resolved above.
                json = "{\"act\":\"check_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"dealer_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"tag_str\":\"" + activity.getTagStr()
                        + "\",\"cart_ids\":\"" + activity.getCartIds()
                        + "\",\"coupons\":" + coupons
                        + ",\"money\":" + money
                        + ",\"cards\":" + cards
                        + ",\"order_type\":\"" + activity.orderType
                        + "\",\"coupons_date_type\":\"" + 1
                        + "\"}";
            }
        } else {
            // The address branch repeats the dealer branch field for field; only the key for
            // targetId changes to address_id.
            if (activity.orderType == 4) {
                json = "{\"act\":\"check_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"address_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"tag_str\":\"" + activity.getTagStr()
                        + "\",\"order_type\":\"" + activity.orderType
                        + "\",\"rp_id\":\"" + activity.rpId
                        + "\",\"coupons_date_type\":\"" + 1 + "\"}";
            } else if (activity.orderType == 5) {
                json = "{\"act\":\"check_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"address_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"tag_str\":\"" + activity.getTagStr()
                        + "\",\"order_type\":\"" + activity.orderType
                        + "\",\"try_eat_id\":\"" + activity.tryEatId
                        + "\",\"coupons_date_type\":\"" + 1 + "\"}";
            } else {

                // Same selection rule as the dealer branch: -1 leaves the field as an empty JSON
                // string.
                String coupons = "\"\"";
                String money = "\"\"";
                String cards = "\"\"";
                if (activity.moneyIndex != -1) {
                    money = "\"" + activity.moneyList.get(activity.moneyIndex).getCode() + "\"";
                }
                if (activity.couponIndex != -1) {
                    coupons = "\"" + activity.couponList.get(activity.couponIndex).getCode() + "\"";
                }
                if (activity.cardIndex != -1) {
                    cards = "\"" + activity.cardList.get(activity.cardIndex).getCardNo() + "\"";
                }
                json = "{\"act\":\"check_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"address_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"tag_str\":\"" + activity.getTagStr()
                        + "\",\"cart_ids\":\"" + activity.getCartIds()
                        + "\",\"coupons\":" + coupons
                        + ",\"money\":" + money
                        + ",\"cards\":" + cards
                        + ",\"order_type\":\"" + activity.orderType
                        + "\",\"coupons_date_type\":\"" + 1
                        + "\"}";
            }
        }
        // This body uses the logged-in user's key, while the try_eat_list request uses the device
        // key.
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
        Map<String, String> params = new HashMap<String, String>();
        // SID and SN go in as their own form fields, outside the encrypted DATA.
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data);

        return params;
    }
}
