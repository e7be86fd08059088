/*
 * Handles the reply to a follow request from the detail screen. Status 1 stores the returned data
 * as followId and sets the followed drawable as the button's top icon. Status 911 shows the
 * login-expired dialog, and other statuses toast a failure. The activity's loading dialog is
 * dismissed afterwards on every path.
 */
package cn.valdetix.liaoning;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class FavoriteResponseListener2 implements Response.Listener<String> {

    final LeadupContentActivity activity;

    FavoriteResponseListener2(LeadupContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseFavorite(response);
    }

    public void parseFavorite(String responseString) {
        try {
            JSONObject jobject = new JSONObject(responseString);
            int status = jobject.getInt("status");
            if (status == 1) {
                // data is kept in followId, the same field the detail reply fills from fav_id.
                activity.followId = jobject.getString("data");
                Drawable drawable = activity.getResources().getDrawable(
                        R.drawable.followed);
                // setCompoundDrawables needs explicit bounds; these match the ones used when the
                // detail reply shows an existing follow.
                drawable.setBounds(0,
                        NWApplication.getInstance().scaleWidth(10),
                        NWApplication.getInstance().scaleWidth(40),
                        NWApplication.getInstance().scaleHeight(50));
                activity.followButton.setCompoundDrawables(null, drawable,
                        null, null);
            } else if (status == 911) {
                NWApplication.getInstance()
                        .createLoginExpiredDialog(activity).show();
            } else {
                ToastUtil
                        .makeToast(activity.getApplicationContext(), "关注失败",
                                Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loadingDialog.dismiss();
    }
}
