/*
 * Turns the server's Alipay order reply into a signed pay string and starts payment. With status
 * 1, fields of "orderStr" become key="value" pairs joined by &. The activity signs them, and the
 * result goes to DepositAlipayRunnable on a new thread. status 911 shows the login-expired dialog,
 * and any other status toasts "msg".
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class DepositAlipayResponseListener implements Response.Listener<String> {

    final DepositActivity activity;
    private final ProgressDialog dialog;

    DepositAlipayResponseListener (final DepositActivity activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        this.handleOrderResponse(response);
    }

    public void handleOrderResponse (String data) {
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(data);
            int status = jObject.getInt("status");
            if (status == 1) {
                JSONObject jObjectTarget = jObject.getJSONObject("orderStr");
                // body, it_b_pay and extern_token are optional and fall back to an empty string
                // when absent.
                String body = "";
                try {
                    body = jObjectTarget.getString("body");
                } catch (JSONException e) {
                }
                String itbPay = "";
                try {
                    itbPay = jObjectTarget.getString("it_b_pay");
                } catch (JSONException e) {
                }
                String extendToken = "";
                try {
                    extendToken = jObjectTarget.getString("extern_token");
                } catch (JSONException e) {
                }
                // The other fields are required; a missing one throws into the outer catch, and no
                // payment starts.
                String orderInfo = "partner=\"" + jObjectTarget.getString("partner") + "\"&" +
                        "seller_id=\"" + jObjectTarget.getString("seller_id") + "\"&" +
                        "out_trade_no=\"" + jObjectTarget.getString("out_trade_no") + "\"&" +
                        "subject=\"" + jObjectTarget.getString("subject") + "\"&" +
                        "body=\"" + body + "\"&" +
                        "total_fee=\"" + jObjectTarget.getString("total_fee") + "\"&" +
                        "notify_url=\"" + jObjectTarget.getString("notify_url") + "\"&" +
                        "service=\"" + jObjectTarget.getString("service") + "\"&" +
                        "payment_type=\"" + jObjectTarget.getString("payment_type") + "\"&" +
                        "_input_charset=\"" + jObjectTarget.getString("_input_charset") + "\"";
                String sign = this.activity.sign(orderInfo);
                try {
                    // The signature is URL-encoded as UTF-8; Java always supports UTF-8, so the
                    // empty catch is not reached in practice.
                    sign = URLEncoder.encode(sign, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                // e.g. sign "ab+c" becomes "ab%2Bc", and payInfo ends with
                // &sign="ab%2Bc"&sign_type="RSA".
                final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + "sign_type=\"RSA\"";
                Runnable payRunnable = new DepositAlipayRunnable(this, payInfo);
                // PayTask.pay blocks until the payment UI returns, so it runs off the main thread.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
            } else {
                String msg = jObject.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // The reply parsed but a required field was missing, so "msg" is shown if present; a
            // body that is not JSON is only logged.
            if (jObject != null) {
                try {
                    final int status = jObject.getInt("status");
                    final String msg = jObject.getString("msg");
                    ToastUtil.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } else {
                e.printStackTrace();
            }
        }
        // Dismissed on every path, even while the pay thread may still be running.
        this.dialog.dismiss();
    }

}
