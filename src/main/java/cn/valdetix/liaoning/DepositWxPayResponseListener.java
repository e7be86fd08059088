/*
 * Starts WeChat Pay from the server's order reply. status 1 fills a PayReq from "prepayResult" and
 * sends it if the installed WeChat is new enough. status 911 shows the login-expired dialog, and
 * any other status toasts "msg". The progress dialog is dismissed after every normal end.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

class DepositWxPayResponseListener implements Response.Listener<String> {

    final DepositActivity activity;
    private final ProgressDialog dialog;

    DepositWxPayResponseListener (final DepositActivity activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        this.handlePayResponse(response);
    }

    public void handlePayResponse (String data) {
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(data);
            int status = jObject.getInt("status");
            // "pay_price" must exist and be numeric; otherwise the branch throws before WeChat is
            // contacted.
            if (status == 1) {
                double payPrice = jObject.getDouble("pay_price");
                JSONObject jObjectTarget = jObject.getJSONObject("prepayResult");
                PayReq req = new PayReq();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID");
                // Registration comes before sendReq so the request can be dispatched.
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                // lowest WeChat API level that supports payment
                if (wxapi.getWXAppSupportAPI() >= 570425345) {
                    // All seven fields are required; any missing one jumps to the catch, and
                    // nothing is sent.
                    req.appId = jObjectTarget.getString("appid");
                    req.partnerId = jObjectTarget.getString("partnerid");
                    req.prepayId = jObjectTarget.getString("prepayid");
                    req.nonceStr = jObjectTarget.getString("noncestr");
                    req.timeStamp = jObjectTarget.getString("timestamp");
                    req.packageValue = jObjectTarget.getString("package");
                    req.sign = jObjectTarget.getString("sign");
                    ToastUtil.makeToast(this.activity, "正在调起支付", Toast.LENGTH_SHORT).show();
                    wxapi.sendReq(req);
                } else {
                    ToastUtil.makeToast(this.activity, "您未安装微信或您的微信版本不支持支付", Toast.LENGTH_SHORT).show();
                }
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
            } else {
                String msg = jObject.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // If the reply parsed, "msg" is toasted when present; if the body was not JSON, only
            // the stack trace is logged.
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
        // Runs after the catch as well, so the dialog always closes once parsing ends.
        this.dialog.dismiss();
    }

}
