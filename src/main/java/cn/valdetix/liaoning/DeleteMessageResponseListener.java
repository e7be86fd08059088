/*
 * Handles the reply to a single-letter delete. It closes the progress dialog and parses the JSON.
 * On status 1 it shows a fixed success toast and removes the letter at the stored position, and
 * other statuses show the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class DeleteMessageResponseListener implements Response.Listener {

    DeleteMessageResponseListener(LetterActivity activity,
                                         ProgressDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((String) response);
    }

    public void handleDeleteResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("status") == 1) {
                ToastUtil.makeToast(activity.getApplicationContext(),
                        "删除成功", Toast.LENGTH_SHORT)
                        .show();
                // Removes by index, so it relies on the list not having shifted since the request
                // read the same position; an index past the end throws IndexOutOfBoundsException.
                activity.letters.remove(position);
                activity.adapter.notifyDataSetChanged();
            } else {
                String msg = object.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(),
                        msg, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final LetterActivity activity;
    private final ProgressDialog dialog;
    private final int position;
}
