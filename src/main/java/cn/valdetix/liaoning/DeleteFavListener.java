/*
 * Applies the reply to a cancel_fav call to MyInterestActivity's list. On status 1 it removes
 * either the row at the stored position or every row, depending on selectedPosition. It then
 * toggles the empty view and refreshes the adapter. Status 911 shows the login-expired dialog, and
 * other statuses toast a delete-failed message. The progress dialog is closed afterwards,
 * including after a parse error.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class DeleteFavListener implements Response.Listener<String> {
    final MyInterestActivity myInterestActivity;
    private final int position;
    private final ProgressDialog dialog;
    DeleteFavListener(MyInterestActivity activity, int position, ProgressDialog dialog) {
        this.myInterestActivity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {

        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            int status = jo.getInt("status");
            if (status == 1) {
                // 0 means a single swipe delete; any other value, such as the 1 set by
                // ConfirmNetworkClickListener, empties the list.
                if (myInterestActivity.selectedPosition == 0) {
                    myInterestActivity.items.remove(position);
                } else {
                    myInterestActivity.items.clear();
                }
                // Checked after the removal, so deleting the last row (size 1 to 0) shows the
                // empty view.
                if (myInterestActivity.items.size() > 0) {
                    myInterestActivity.emptyView.setVisibility(View.GONE);
                } else {
                    myInterestActivity.emptyView.setVisibility(View.VISIBLE);
                }
                myInterestActivity.adapter.notifyDataSetChanged();
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(myInterestActivity).show();
            } else {
                ToastHelper.makeToast(myInterestActivity.getApplicationContext(), "删除失败,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
