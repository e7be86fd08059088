/*
 * Handles the server's reply to an Alipay order request from DepositActivity_2. On status 1 it
 * turns the returned order fields into a signed payment string and hands it to an
 * AlipayPayRunnable on a new thread. On status 911 it shows the login-expired dialog, and on any
 * other status it toasts the server's msg. The progress dialog passed in is dismissed after each
 * of these outcomes.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class AlipayOrderListener
  implements Response.Listener<String>
{
  final DepositActivity_2 activity;
  private final ProgressDialog dialog;
  
  AlipayOrderListener(DepositActivity_2 activity, ProgressDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onResponse(String response)
  {
    parseAlipayOrder(response);
  }
  
  public void parseAlipayOrder(String response)
  {
    JSONObject result = null;
    try
    {
      result = new JSONObject(response);
      int status = result.getInt("status");
      if (status == 1)
      {
        // body is the only optional key; any other missing field below throws and lands in the
        // catch.
        JSONObject order = result.getJSONObject("orderStr");
        String body = "";
        try
        {
          body = order.getString("body");
        }
        catch (JSONException e) {}
        try
        {
          order.getString("it_b_pay");
        }
        catch (JSONException e) {}
        try
        {
          order.getString("extern_token");
        }
        catch (JSONException e) {}
        // Fields go out as key="value" pairs joined by &, in this fixed order, and this exact
        // string is what gets signed, so adding or reordering fields changes what the signature
        // covers.
        String orderInfo = "partner=\"" + order.getString("partner") + "\"&seller_id=\"" + order.getString("seller_id") + "\"&out_trade_no=\"" + order.getString("out_trade_no") + "\"&subject=\"" + order.getString("subject") + "\"&body=\"" + body + "\"&total_fee=\"" + order.getString("total_fee") + "\"&notify_url=\"" + order.getString("notify_url") + "\"&service=\"" + order.getString("service") + "\"&payment_type=\"" + order.getString("payment_type") + "\"&_input_charset=\"" + order.getString("_input_charset") + "\"";
        String sign = this.activity.rsaEncrypt(orderInfo);
        try
        {
          // UTF-8 is a charset every Java runtime must support, so this catch is not reached in
          // practice.
          sign = URLEncoder.encode(sign, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {}
        String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + "sign_type=\"RSA\"";
        AlipayPayRunnable runnable = new AlipayPayRunnable(this, payInfo);
        // PayTask.pay blocks until the user finishes in Alipay, so it runs off the main thread and
        // reports back through the activity's handler.
        new Thread(runnable).start();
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
    // Reached after success, status 911, other statuses and JSON failures alike, so the spinner is
    // not left showing after a reply.
    this.dialog.dismiss();
  }
}
