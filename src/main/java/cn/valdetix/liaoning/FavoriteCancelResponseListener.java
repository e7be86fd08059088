/*
 * Handles the server reply to a cancel-favorite request. The reply is parsed as JSON and its
 * status field picks one of three outcomes: clear the stored favorite and switch the follow button
 * to the unfavorite icon, show the login-expired dialog, or show a failure toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;


class FavoriteCancelResponseListener implements Listener<String> {
    final BuyerActivity activity;
    private final ProgressDialog progressDialog;
    FavoriteCancelResponseListener(BuyerActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            final JSONObject jObject = new JSONObject(response);

            final int status = jObject.getInt("status");
            // Status 1 sets activity.followId to null, and CancelFavoriteRequest reads that same
            // field. Any status other than 1 or 911 gets the generic failure toast.
            if(status == 1) {
                activity.followId = null;
                Drawable imgFavorite = activity.getResources().getDrawable(R.drawable.unfavorite);
                // setCompoundDrawables needs bounds set beforehand. Here they are left 0, top 10,
                // right 40 and bottom 50, each passed through the app's width or height scaling.
                imgFavorite.setBounds(0, NWApplication.getInstance().scaleWidth(10), NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
                activity.followButton.setCompoundDrawables(null, imgFavorite, null, null);
            } else if(status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            } else {
                ToastUtil.makeToast(activity.getApplicationContext(), "删除失败,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing status is only printed, and the button stays as it was.
            e.printStackTrace();
        }
        // The dismiss sits after the try, so the progress dialog closes on every path, including
        // parse failures.
        progressDialog.dismiss();
    }
}
