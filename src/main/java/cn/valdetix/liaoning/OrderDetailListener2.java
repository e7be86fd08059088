/*
 * Parses the pay-order detail response and fills PostOrderActivity. It stores the total price,
 * item count, balance and points in activity fields. It also renders the summary text, the order
 * number and one thumbnail per order item. Status 1 carries the data, 911 shows the login-expired
 * dialog, and any other status toasts the server's msg. The progress dialog is dismissed after
 * every path, including JSON errors.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.Spanned;
import android.widget.Toast;

class OrderDetailListener2 implements Response.Listener {
    private final ProgressDialog progressDialog;
    final PostOrderActivity activity;

    OrderDetailListener2(PostOrderActivity postAdrActivity, ProgressDialog progressDialog) {
        activity = postAdrActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object obj) {
        showOrderDetail((String) obj);
    }

    public void showOrderDetail(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            int i = jSONObject.getInt("status");
            if (i == 1) {
                jSONObject = jSONObject.getJSONObject("data");
                JSONObject jSONObject2 = jSONObject.getJSONObject("order_base");
                activity.amountDue = jSONObject2.getDouble("total_price");
                JSONArray jSONArray = jSONObject2.getJSONArray("order_item");
                // payMethod receives the number of order items, and that count is what the summary
                // text shows.
                activity.payMethod = jSONArray.length();
                String str2 = "共" + activity.payMethod + "件商品，实付金额：￥" + activity.amountDue;
                // str3 is exactly the tail of str2, so the span runs from str2.length() -
                // str3.length() to the end. For example, with amountDue 25.5 the summary ends in
                // "￥25.5", and only those five characters are colored.
                String str3 = "￥" + activity.amountDue;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str2);
                // Highlight the trailing amount
                spannableStringBuilder.setSpan(new ForegroundColorSpan(-26368), str2.length() - str3.length(), str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.balanceView.setText(spannableStringBuilder);
                activity.payTitleView.setText("订单编号:" + jSONObject2.getString("order_no"));
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject jSONObject3 = jSONArray.getJSONObject(i2);
                    ImageView imageView = new ImageView(activity);
                    imageView.setBackgroundResource(R.drawable.thumbnail_background);
                    imageView.setPadding(1, 1, 1, 1);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Thumbnails are appended to payOptionsLayout without clearing it first, so
                    // each successful response adds a new row of images.
                    activity.payOptionsLayout.addView(imageView);
                    LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(160, 160);
                    // Gravity value 16 is Gravity.CENTER_VERTICAL. The 160 by 160 size goes
                    // through createLinearLayoutParams, and the right margin is scaled through
                    // scaleWidth(16).
                    params.gravity = 16;
                    params.rightMargin = NWApplication.getInstance().scaleWidth(16);
                    imageView.setLayoutParams(params);
                    // The same placeholder drawable is used both while the image loads and when
                    // loading fails.
                    ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(imageView, R.drawable.default_large_image, R.drawable.default_large_image);
                    NWApplication.getInstance().getImageLoader().get("http://data.m.appserver.example" + jSONObject3.getString("pic"), imageListener);
                }
                // member_fund is read after the views are built. If that key is missing, the
                // thumbnails and text are already shown, but balance and pendingCount keep their
                // old values.
                jSONObject = jSONObject.getJSONObject("member_fund");
                activity.balance = jSONObject.getDouble("fund");
                activity.pendingCount = jSONObject.getInt("point");
            } else if (i == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            } else {
                ToastUtil.makeToast(activity.getApplicationContext(), jSONObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressDialog.dismiss();
    }
}
