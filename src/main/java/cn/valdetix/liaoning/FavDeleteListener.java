/*
 * Handles the server reply to a cancel-favourite request by parsing the response string as JSON
 * and letting its status code pick the outcome. On success it updates the activity's followId and
 * follow button. The progress dialog given at construction is dismissed at the end in every case,
 * including unparseable replies.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * 取消收藏结果处理
 */
class FavDeleteListener implements Response.Listener {
    final GroupBuyingContentActivity activity;
    private final ProgressDialog dialog;

    FavDeleteListener(GroupBuyingContentActivity groupbuyingcontentactivity, ProgressDialog progressdialog) {
        activity = groupbuyingcontentactivity;
        dialog = progressdialog;
    }

    public void onResponse(Object obj) {
        handleDeleteResult((String) obj);
    }

    public void handleDeleteResult(String s) {
        try {
            JSONObject jsonobject = new JSONObject(s);
            int status = jsonobject.getInt("status");
            // On status 1, followId is cleared and the button's top icon returns to
            // follow_drawable, bounded from x 0 to scaleWidth(40) and from y scaleWidth(10) to
            // scaleHeight(50).
            if (status == 1) {
                activity.followId = null;
                Drawable drawable = activity.getResources().getDrawable(R.drawable.follow_drawable);
                drawable.setBounds(0, NWApplication.getInstance().scaleWidth(10), NWApplication.getInstance().scaleWidth(40),
                        NWApplication.getInstance().scaleHeight(50));
                activity.followButton.setCompoundDrawables(null, drawable, null, null);
            } else if (status == 911) {

                // This local dialog shadows the field, so the dismiss below still closes the
                // progress dialog and leaves the login-expired dialog open.
                Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(activity);
                dialog.show();

            } else {
                ToastUtil.makeToast(activity.getApplicationContext(), "删除失败,请稍后再试", Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        dialog.dismiss();
    }
}
