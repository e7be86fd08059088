/*
 * Handles the pay-order response. Status 2 shows the payment-success dialog. Status 1 builds an
 * order string from orderStr, signs it with activity.sign, URL-encodes the signature and starts a
 * PayRunnable thread with the signed string. Status 911 shows the login-expired dialog, and any
 * other status toasts msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class PayOrderListener implements Response.Listener {
    private final ProgressDialog progressDialog;
    final PostOrderActivity activity;

    PayOrderListener(PostOrderActivity postAdrActivity, ProgressDialog progressDialog) {
        activity = postAdrActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object obj) {
        handlePayResult((String) obj);
    }

    public void handlePayResult(String str) {
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(str);
            int i = jSONObject.getInt("status");
            if (i == 2) {
                NWApplication.getInstance().createPaymentSuccessDialog(activity).show();
            } else if (i == 1) {
                // A missing pay_price makes getDouble throw, which skips the payment and sends
                // control to the outer catch.
                jSONObject.getDouble("pay_price");
                JSONObject jSONObject2 = jSONObject.getJSONObject("orderStr");
                // body is optional: when it is absent, string stays empty and the order info
                // carries body="".
                String string = "";
                try {
                    string = jSONObject2.getString("body");
                } catch (JSONException e) {
                }
                // A missing it_b_pay or extern_token is ignored, and neither value goes into the
                // order string.
                try {
                    jSONObject2.getString("it_b_pay");
                } catch (JSONException e2) {
                }
                try {
                    jSONObject2.getString("extern_token");
                } catch (JSONException e3) {
                }
                // Build the Alipay order info string, then append its URL-encoded RSA signature
                String str2 = "partner=\"" + jSONObject2.getString("partner") + "\"&seller_id=\"" + jSONObject2.getString("seller_id") + "\"&out_trade_no=\"" + jSONObject2.getString("out_trade_no") + "\"&subject=\"" + jSONObject2.getString("subject") + "\"&body=\"" + string + "\"&total_fee=\"" + jSONObject2.getString("total_fee") + "\"&notify_url=\"" + jSONObject2.getString("notify_url") + "\"&service=\"" + jSONObject2.getString("service") + "\"&payment_type=\"" + jSONObject2.getString("payment_type") + "\"&_input_charset=\"" + jSONObject2.getString("_input_charset") + "\"";
                String signature = activity.sign(str2);
                try {
                    // If UTF-8 encoding throws, the raw, unencoded signature is appended instead.
                    signature = URLEncoder.encode(signature, "UTF-8");
                } catch (UnsupportedEncodingException e4) {
                    e4.printStackTrace();
                }
                // The final string has the form <order info>&sign="<encoded
                // signature>"&sign_type="RSA". The pay call is handed to a new thread, which
                // returns its result through the activity's handler.
                new Thread(new PayRunnable(this, new StringBuilder(String.valueOf(str2)).append("&sign=\"").append(signature).append("\"&").append("sign_type=\"RSA\"").toString())).start();
            } else if (i == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            } else {
                ToastUtil.makeToast(activity.getApplicationContext(), jSONObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e5) {
            // jSONObject is null only when the response itself failed to parse. Otherwise a
            // missing field in a status-1 response ends up here, and msg is shown if the response
            // has one.
            if (jSONObject != null) {
                try {
                    jSONObject.getInt("status");
                    ToastUtil.makeToast(activity.getApplicationContext(), jSONObject.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e6) {
                    e6.printStackTrace();
                }
            }
        }
        // This runs right after the payment thread is started, so the dialog closes before the
        // payment result arrives.
        progressDialog.dismiss();
    }
}
