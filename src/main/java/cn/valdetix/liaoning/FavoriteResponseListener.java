/*
 * Handles the JSON reply to a follow request. On status 1 it stores data as followId and shows
 * ic_followed as the follow button's top icon; status 911 shows the login-expired dialog; any
 * other status shows a fixed failure toast. The progress dialog is dismissed after the switch,
 * even when parsing throws a JSONException.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class FavoriteResponseListener implements Response.Listener {
    final BuyNowContentActivity activity;
    private final ProgressDialog dialog;

    FavoriteResponseListener(BuyNowContentActivity buynowcontentactivity, ProgressDialog progressdialog) {
        activity = buynowcontentactivity;
        dialog = progressdialog;
    }

    public void handleResponse(String data){
        try {
            JSONObject jsonObject = new JSONObject(data);

            int status = jsonObject.getInt("status");

            switch (status){
                case 1:
                    // The data value is kept as followId so a later CancelFavRequest can send it
                    // as fav_id. getString throws when data is missing, which skips the icon
                    // change.
                    activity.followId = jsonObject.getString("data");
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_followed);
                    // These are the same bounds as in DeleteFavoriteListener, so the followed and
                    // unfollowed icons fill one box.
                    drawable.setBounds(0, NWApplication.getInstance().scaleWidth(10),
                            NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
                    activity.followButton.setCompoundDrawables(null, drawable, null, null);
                    break;
                case 911:
                    NWApplication.getInstance().createLoginExpiredDialog(activity).show();
                    break;
                default:
                    ToastUtil.makeToast(activity.getApplicationContext(),"关注失败",Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dialog.dismiss();
    }

    public void onResponse(Object obj){
        handleResponse((String) obj);
    }
}
