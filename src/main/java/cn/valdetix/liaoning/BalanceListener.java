/*
 * Parses one page of the MoneyActivity balance response. It shows the fund amount in hintView,
 * appends the page's pay records to the activity's items, and records the page count. It also
 * advances currentPage, which PayRecordRequest sends as the next page number.
 */
package cn.valdetix.liaoning;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.PayRecordItem;
import cn.valdetix.liaoning.util.NetworkUtil;

class BalanceListener implements Response.Listener<String> {
    final MoneyActivity activity;

    BalanceListener(MoneyActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String s) {
        this.handleBalanceResponse(s);
    }

    public void handleBalanceResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            NetworkUtil.log(response);
            // Status 1 is success and 911 shows the login-expired dialog; any other status shows
            // the server's msg.
            int status = json.getInt("status");
            if (status == 1) {
                JSONObject balance = json.getJSONObject("balance");
                // For fund "12.50" this gives "12.50元" (length 6), and the span then covers index
                // 5 to 6, the last character.
                response = new StringBuilder(String.valueOf(balance.getString("fund"))).append("元").toString();
                SpannableStringBuilder ssb = new SpannableStringBuilder(response);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
                // 末尾的"元"字缩小为一半大小
                ssb.setSpan(sizeSpan, response.length() - "元".length(), response.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.activity.hintView.setText(ssb);
                JSONArray list = json.getJSONObject("detail").getJSONArray("list");

                // Records are appended, not replaced, so page after page builds up one list;
                // MoneyPullListener clears items before a pull-down reload.
                for (int i = 0; i < list.length(); ++i) {
                    JSONObject itemJson = list.getJSONObject(i);
                    PayRecordItem item = new PayRecordItem();
                    item.setRemark(itemJson.getString("remark"));
                    item.setAmount(itemJson.getDouble("amount"));
                    item.setPayTime(itemJson.getString("pay_time"));
                    item.setPayType(itemJson.getInt("pay_type"));
                    this.activity.items.add(item);
                }

                this.activity.adapter.notifyDataSetChanged();
                // Example: currentPage 1 is sent, the reply has page_count 3, and currentPage
                // becomes 2; pull-up keeps requesting while currentPage is at most 3.
                this.activity.totalPages = json.getJSONObject("detail").getInt("page_count");
                ++this.activity.currentPage;
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
            } else {
                response = json.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), response, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The refresh spinner ends on every path, including errors and non-1 statuses.
        this.activity.listView.onRefreshComplete();
    }
}
