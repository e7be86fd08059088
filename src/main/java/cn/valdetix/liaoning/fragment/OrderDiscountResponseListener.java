/*
 * Fills fragment.checkoutText from a get_order_discount reply. On status 1, type 1 shows only
 * as_price, and any other type shows a recharge offer built from recharge_amount, give_amount and
 * as_price. On 911, on any other status, or on unparsable JSON, the text is hidden and the list
 * padding reset, and 911 also shows the login-expired dialog.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.view.View;

import cn.valdetix.liaoning.NWApplication;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDiscountResponseListener implements Response.Listener {


    OrderDiscountResponseListener(ShoppingCartFragment fragment) {

        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;

    @Override
    public void onResponse(Object response) {

        parseResponse((String) response);
    }

    public void parseResponse(String response) {

        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");

            // 成功
            if (status == 1) {
                int type=json.getInt("type");
                // Example: type 2 with recharge_amount 100, give_amount 20 and as_price 83.3 gives
                // 充100送20!充值后相当于￥83.3.
                if (type==1) {
                    fragment.checkoutText.setText("现在结算相当于￥" + json.getString("as_price"));
                }
                else {
                    fragment.checkoutText.setText("充" + json.getString("recharge_amount") +"送" + json.getString("give_amount") + "!"+
                             "充值后相当于￥"+json.getString("as_price"));
                }
            } else if (status == 911) {
                fragment.checkoutText.setVisibility(View.GONE);
                fragment.cartListView.setPadding(0, 0, 0, 0);
                // 登入过期
                Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(fragment.getActivity());
                dialog.show();
            } else {
                fragment.checkoutText.setVisibility(View.GONE);
                fragment.cartListView.setPadding(0, 0, 0, 0);
            }
        } catch (JSONException e) {
            // A reply missing type, as_price or another read field also ends up here, so the text
            // is hidden.
            fragment.checkoutText.setVisibility(View.GONE);
            fragment.cartListView.setPadding(0, 0, 0, 0);
            e.printStackTrace();
        }
    }
}
