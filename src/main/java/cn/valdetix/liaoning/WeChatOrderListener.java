/*
 * Handles the server's reply to a WeChat order. On status 1 it copies the prepay fields into a
 * PayReq and sends it through the WeChat SDK, if the installed app supports payment. On status 911
 * it shows the login-expired dialog, and otherwise it toasts the server message. The progress
 * dialog is dismissed after every handled outcome.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class WeChatOrderListener
  implements Response.Listener<String>
{
  final DepositActivity_other activity;
  private final ProgressDialog dialog;
  
  WeChatOrderListener(DepositActivity_other activity, ProgressDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onResponse(String response)
  {
    parseWeChatOrder(response);
  }
  
  public void parseWeChatOrder(String response)
  {
    JSONObject result = null;
    try
    {
      result = new JSONObject(response);
      int status = result.getInt("status");
      if (status == 1)
      {
        result.getDouble("pay_price");
        // Every field read from prepay is required; a missing one throws before sendReq, so a
        // half-filled request is not sent.
        JSONObject prepay = result.getJSONObject("prepayResult");
        PayReq req = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Lowest WeChat API level that supports payment
        if (api.getWXAppSupportAPI() >= 570425345)
        {
          req.appId = prepay.getString("appid");
          req.partnerId = prepay.getString("partnerid");
          req.prepayId = prepay.getString("prepayid");
          req.nonceStr = prepay.getString("noncestr");
          req.timeStamp = prepay.getString("timestamp");
          req.packageValue = prepay.getString("package");
          req.sign = prepay.getString("sign");
          ToastUtil.makeToast(this.activity, "正在调起支付", Toast.LENGTH_SHORT).show();
          // sendReq only hands the request to the WeChat app; the payment outcome does not come
          // back through this listener.
          api.sendReq(req);
        }
        else
        {
          // Shown when WeChat is missing or too old to pay; no request is sent in this case.
          ToastUtil.makeToast(this.activity, "您未安装微信或您的微信版本不支持支付", Toast.LENGTH_SHORT).show();
        }
      }
      else if (status == 911)
      {
        NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
      }
      else
      {
        String message = result.getString("msg");
        ToastUtil.makeToast(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
      }
    }
    catch (JSONException e)
    {
      // The response could not be parsed as JSON at all
      if (result != null)
      {
        try
        {
          result.getInt("status");
          String message = result.getString("msg");
          ToastUtil.makeToast(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
        catch (JSONException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Runs after success, status 911, other statuses and parse failures alike.
    this.dialog.dismiss();
  }
}
