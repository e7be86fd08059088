/*
 * Applies a quantity change once the server confirms it. On status 1 it adds delta to the
 * on-screen number, copies the new count into the cart fragment for the same goodsAttrId, and sets
 * RESULT_OK with that count for the caller. Status 911 shows the login-expired dialog, and other
 * statuses show a failure toast.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;


import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class CartNumChangeListener implements Listener<String> {
    final GroupBuyingContentActivity activity;
    private final int delta;
    private final ProgressDialog progressDialog;

    CartNumChangeListener(GroupBuyingContentActivity activity, int delta, ProgressDialog progressDialog) {
        this.activity = activity;
        this.delta = delta;
        this.progressDialog = progressDialog;
        }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jsonResp = new JSONObject(response);
            int status = jsonResp.getInt("status");
            if (status == 1) {
                // The view changes only after the server accepts, so a rejected change leaves the
                // shown count as it was; e.g. 3 with delta -1 becomes 2.
                activity.numView.setNumber(activity.numView.getNumber() + delta);
                NWApplication.getInstance().getCartFragment()
                        .setItemQuantity(activity.goodsAttrId,
                                activity.numView.getNumber());
                // The new count travels as the intent's data URI, e.g. a count of 2 gives the URI
                // "2", which the caller can parse back into a number.
                Uri uri = Uri.parse(activity.numView.getNumber() + "");
                Intent intent = new Intent(null, uri);
                activity.setResult(Activity.RESULT_OK, intent);
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity)
                        .show();
            } else {
                ToastUtil.makeToast(activity.getApplicationContext(), "修改失败",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after every status and after a JSON error, so the dialog closes in each of these
        // cases.
        progressDialog.dismiss();
    }
}
