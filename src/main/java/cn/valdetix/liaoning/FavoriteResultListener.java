/*
 * Processes the add-to-favorites reply. On status 1 it stores the returned data as followId and
 * switches the follow button's top icon to the highlighted drawable. Status 911 opens the
 * login-expired dialog, and any other status toasts a failure. In each case, including a JSON
 * error, it then dismisses the progress dialog.
 */
package cn.valdetix.liaoning;

import android.graphics.drawable.Drawable;
import android.widget.Toast;


import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteResultListener implements Listener<String> {
    final GroupBuyingContentActivity activity;

    FavoriteResultListener(GroupBuyingContentActivity activity) {
        this.activity = activity;
        }

    @Override
    public void onResponse(String response) {
        handleFavoriteResult(response);
    }

    public void handleFavoriteResult(String response) {
        try {
            JSONObject jsonResp = new JSONObject(response);
            int status = jsonResp.getInt("status");
            if (status == 1) {
                // The goods-detail listener also sets followId, where a non-null value marks the
                // item as followed.
                activity.followId = jsonResp.getString("data");
                Drawable top = activity.getResources().getDrawable(
                        R.drawable.highlight_favorite_goods);
                // setCompoundDrawables draws nothing unless the drawable has bounds. These bounds
                // are scaled from the screen size, with the same values the detail listener uses
                // for this icon.
                top.setBounds(0, NWApplication.getInstance().scaleWidth(10),
                        NWApplication.getInstance().scaleWidth(40),
                        NWApplication.getInstance().scaleHeight(50));
                activity.followButton
                        .setCompoundDrawables(null, top, null, null);
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity)
                        .show();
            } else {
                ToastUtil.makeToast(activity.getApplicationContext(), "关注失败",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.progressDialog.dismiss();
    }
}
