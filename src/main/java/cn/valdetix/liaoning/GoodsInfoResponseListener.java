/*
 * Handles the goods-info reply for the order-comment screen. On status 1 it stores goods_id into
 * the activity's extraText and writes the price line into txtCount; any other status toasts the
 * server's msg. The price line shows attr_price after the currency sign, plus the attr_point
 * figure and a fixed suffix when points are non-zero. The progress dialog is closed at the end
 * after success, after a server error, or after a JSONException.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import android.text.Spanned;

class GoodsInfoResponseListener implements com.android.volley.Response.Listener {
    final OrderCommondActivity activity;
    private final ProgressDialog progressDialog;

    GoodsInfoResponseListener(OrderCommondActivity orderCommondActivity, ProgressDialog progressDialog) {
        activity = orderCommondActivity;
        this.progressDialog = progressDialog;
    }

    public void onResponse(Object obj) {
        // For a StringRequest, Volley delivers the response body as a String, so this cast holds.
        handleResponse((String) obj);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If status is missing, getInt throws JSONException. Control then jumps to the catch
            // and the screen is left unchanged.
            if (jsonObject.getInt("status") == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                activity.extraText = jsonObject1.getString("goods_id");
                // With attr_point 0 only the price is shown; for example, attr_price "12.50"
                // becomes the sign followed by 12.50.
                if (jsonObject1.getInt("attr_point") == 0) {
                    String s = "\uFFE5" + jsonObject1.getString("attr_price");
                    SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(s);
                    // Only the first character, the currency sign, is shrunk to 80% size.
                    spannablestringbuilder.setSpan(new RelativeSizeSpan(0.8F), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.txtCount.setText(spannablestringbuilder);
                } else {
                    // For attr_price "12.50" and attr_point 30, the text becomes the sign, then
                    // "12.50 + 30", then the points suffix. As above, only the leading sign is
                    // shrunk.
                    String s1 = (new StringBuilder("\uFFE5")).append(jsonObject1.getString("attr_price")).append(" + ").append(jsonObject1.getInt("attr_point")).append("\u79EF\u5206").toString();
                            SpannableStringBuilder spannablestringbuilder1 = new SpannableStringBuilder(s1);
                    spannablestringbuilder1.setSpan(new RelativeSizeSpan(0.8F), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.txtCount.setText(spannablestringbuilder1);
                }
            } else {
                String s2 = jsonObject.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), s2, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        // Placed outside the try, so the dialog closes whichever branch ran.
        progressDialog.dismiss();
    }
}
