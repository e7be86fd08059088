/*
 * Parses the points response and updates MyPointActivity. Status 1 stores the total and the
 * explanation url, shows the total with a smaller suffix, appends each record to pointList,
 * refreshes the adapter and advances pageNumber. Status 911 shows the login-expired dialog, and
 * any other status shows msg as a toast. The progress dialog is dismissed at the end in every
 * case, including malformed JSON.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import cn.valdetix.liaoning.model.PointsItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyPointResponseListener implements Response.Listener<String> {
    final MyPointActivity activity;
    private final ProgressDialog dialog;

    MyPointResponseListener(MyPointActivity activity, ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
    public void handleResponse(String responseString){
        try {
            JSONObject response = new JSONObject(responseString);
            int status = response.getInt("status");
            if (status == 1) {
                activity.points = response.getInt("point");
                activity.title = response.getString("point_url");
                String points = activity.points + "分";
                SpannableStringBuilder builder = new SpannableStringBuilder(points);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan((float) 0.5);
                // The span covers only the last character, the suffix. For 120 points, the text
                // has four characters and index 3 to 4 is drawn at half size.
                builder.setSpan(sizeSpan, points.length()-1, points.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.pointsText.setText(builder);
                JSONArray record = response.getJSONArray("record");
                // Records are appended to pointList rather than replacing earlier ones, so
                // successive pages accumulate.
                for (int i = 0; i < record.length(); i++){
                    JSONObject item = record.getJSONObject(i);
                    PointsItem pointsItem = new PointsItem();
                    pointsItem.setTypeName(item.getString("type_name"));
                    pointsItem.setAmount(item.getInt("amount"));
                    pointsItem.setPayTime(item.getString("pay_time"));
                    pointsItem.setPayType(item.getInt("pay_type"));
                    activity.pointList.add(pointsItem);
                }
                activity.pointAdapter.notifyDataSetChanged();
                activity.pageNumber++;
                }else if (status == 911){
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            }
            else {
                String msg = response.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing field stops parsing at that point. Entries already added stay in
            // pointList, and the adapter is not notified of them.
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
