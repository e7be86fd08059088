/*
 * Builds the form body for the create_order call from FirmOrderActivity; Volley reads it through
 * getParams when it writes the request body. The coupon, money and card selections are resolved
 * first. Then one of six JSON shapes is joined by delivery mode and order type, encrypted with the
 * user key through RequestEncryptor, and sent as DATA with SID and SN. Unlike check_order, every
 * shape sends cart_ids and none sends tag_str; only the general order types add choose_gift.
 */
package cn.valdetix.liaoning;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import cn.valdetix.liaoning.util.RequestEncryptor;

import java.util.HashMap;
import java.util.Map;

class CreateOrderRequest extends StringRequest {

    /**
     * Holds the dealer id when deliveryMode is 0 and the address id otherwise.
     */
    private final String targetId;

    /**
     * The activity is read when the body is built, so selections changed after construction still
     * reach the request.
     */
    final FirmOrderActivity activity;

    CreateOrderRequest(FirmOrderActivity activity, int i, String s, Response.Listener<String> listener,
                       Response.ErrorListener errorListener, String targetId) {
        // i and s are the HTTP method and URL handed to StringRequest.
        super(i, s, listener, errorListener);
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    protected Map<String, String> getParams() {
        // These strings already carry their JSON quotes, so an unselected item goes out as
        // "coupons":"" and a selected one as "coupons":"<code>".
        String coupons = "\"\"";
        String money = "\"\"";
        String cards = "\"\"";
        // -1 marks no selection. Any other index is read straight from its list and must point at
        // an existing entry.
        if (activity.moneyIndex != -1) {
            money = "\"" + activity.moneyList.get(activity.moneyIndex).getCode() + "\"";
        }
        if (activity.couponIndex != -1) {
            coupons = "\"" + activity.couponList.get(activity.couponIndex).getCode() + "\"";
        }
        if (activity.cardIndex != -1) {
            // The card entry contributes its card number rather than a code.
            cards = "\"" + activity.cardList.get(activity.cardIndex).getCardNo() + "\"";
        }
        // coupons_date_type is fixed at "1" in all six shapes below.
        String json;

        // deliver type 0 sends the dealer id, any other type the address id
        if (activity.deliveryMode == 0) {
            // Types 4 and 5 ignore the selections resolved above and send empty coupons, money and
            // cards. Type 4 adds rp_id and type 5 adds try_eat_id; for example, a type 5 order
            // with deliveryMode 0 carries deliver_type "0", order_type "5" and try_eat_id.
            if (activity.orderType == 4) {
                json = "{\"act\":\"create_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"dealer_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"cart_ids\":\"" + activity.getCartIds()
                        + "\",\"coupons\":" + "\"\""
                        + ",\"money\":" + "\"\""
                        + ",\"cards\":" + "\"\""
                        + ",\"order_type\":\"" + activity.orderType
                        + "\",\"rp_id\":\"" + activity.rpId
                        + "\",\"coupons_date_type\":\"" + 1 + "\"}";
            } else if (activity.orderType == 5) {
                json = "{\"act\":\"create_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"dealer_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"cart_ids\":\"" + activity.getCartIds()
                        + "\",\"coupons\":" + "\"\""
                        + ",\"money\":" + "\"\""
                        + ",\"cards\":" + "\"\""
                        + ",\"order_type\":\"" + activity.orderType
                        + "\",\"try_eat_id\":\"" + activity.tryEatId
                        + "\",\"coupons_date_type\":\"" + 1 + "\"}";
            } else {
                // General order types use the resolved coupons, money and cards, and append
                // choose_gift from getChosenGift as the last field.
                json = "{\"act\":\"create_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"dealer_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"cart_ids\":\"" + activity.getCartIds()
                        + "\",\"coupons\":" + coupons
                        + ",\"money\":" + money
                        + ",\"cards\":" + cards
                        + ",\"order_type\":\"" + activity.orderType
                        + "\",\"coupons_date_type\":\"" + 1
						+ "\",\"choose_gift\":\"" + activity.getChosenGift() + "\"}";
            }
        } else {
            // Address delivery repeats the three shapes above, with address_id in place of
            // dealer_id.
            if (activity.orderType == 4) {
                json = "{\"act\":\"create_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"address_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"cart_ids\":\"" + activity.getCartIds()
                        + "\",\"coupons\":" + "\"\""
                        + ",\"money\":" + "\"\""
                        + ",\"cards\":" + "\"\""
                        + ",\"order_type\":\"" + activity.orderType
                        + "\",\"rp_id\":\"" + activity.rpId
                        + "\",\"coupons_date_type\":\"" + 1 + "\"}";
            } else if (activity.orderType == 5) {
                json = "{\"act\":\"create_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"address_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"cart_ids\":\"" + activity.getCartIds()
                        + "\",\"coupons\":" + "\"\""
                        + ",\"money\":" + "\"\""
                        + ",\"cards\":" + "\"\""
                        + ",\"order_type\":\"" + activity.orderType
                        + "\",\"try_eat_id\":\"" + activity.tryEatId
                        + "\",\"coupons_date_type\":\"" + 1 + "\"}";
            } else {
                // The general address shape also ends with choose_gift.
                json = "{\"act\":\"create_order\",\"uid\":\""
                        + NWApplication.getInstance().getPrefs().getUid()
                        + "\",\"city_id\":\"" + NWApplication.getInstance().getPrefs().getCityId()
                        + "\",\"address_id\":\"" + targetId
                        + "\",\"deliver_type\":\"" + activity.deliveryMode
                        + "\",\"cart_ids\":\"" + activity.getCartIds()
                        + "\",\"coupons\":" + coupons
                        + ",\"money\":" + money
                        + ",\"cards\":" + cards
                        + ",\"order_type\":\"" + activity.orderType
                        + "\",\"coupons_date_type\":\"" + 1
						+ "\",\"choose_gift\":\"" + activity.getChosenGift() + "\"}";
            }

        }
        // Only the action name is written to the log; the order JSON is not.
        Log.i("123", "create_order");
        // The JSON and the stored user key go through RequestEncryptor.encrypt, and only that
        // output is sent, as DATA, beside SID and SN.
        String data = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getUserKey(), json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data);

        return params;
    }
}
