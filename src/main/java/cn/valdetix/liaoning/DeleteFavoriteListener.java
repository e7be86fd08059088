/*
 * Handles the JSON reply to removing a favourite. On status 1 it clears followId and puts
 * ic_follow back as the follow button's top icon; status 911 shows the login-expired dialog; any
 * other status shows a fixed failure toast. The progress dialog is dismissed after the switch,
 * including when parsing throws a JSONException.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class DeleteFavoriteListener implements Response.Listener {
    final BuyNowContentActivity activity;
    private final ProgressDialog dialog;

    DeleteFavoriteListener(BuyNowContentActivity buynowcontentactivity, ProgressDialog progressdialog) {
        activity = buynowcontentactivity;
        dialog = progressdialog;
    }

    public void handleResponse(String data){
        try {
            JSONObject jsonObject = new JSONObject(data);

            int status = jsonObject.getInt("status");

            switch (status){
                case 1:
                    // Setting followId to null marks the goods as not followed; CancelFavRequest
                    // sends this field as fav_id.
                    activity.followId = null;
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_follow);
                    // Compound drawables need bounds set before use. Here left is 0, top
                    // scaleWidth(10), right scaleWidth(40) and bottom scaleHeight(50), the same
                    // box FavoriteResponseListener uses, so the icon does not shift between
                    // states.
                    drawable.setBounds(0, NWApplication.getInstance().scaleWidth(10),
                            NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
                    activity.followButton.setCompoundDrawables(null, drawable, null, null);
                    break;
                case 911:
                    NWApplication.getInstance().createLoginExpiredDialog(activity).show();
                    break;
                default:
                    ToastUtil.makeToast(activity.getApplicationContext(),"删除失败,请稍后再试",Toast.LENGTH_SHORT).show();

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
