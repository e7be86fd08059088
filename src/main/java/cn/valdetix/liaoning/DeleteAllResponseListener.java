/*
 * Handles the server reply to a delete-all request. It closes the progress dialog and parses the
 * reply as JSON. On status 1 it drops every selected letter from LetterActivity's list and
 * refreshes the adapter, and any other status shows the server's msg text.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class DeleteAllResponseListener implements Response.Listener {

    DeleteAllResponseListener(LetterActivity activity,
                                     ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteAllResponse((String) response);
    }

    public void handleDeleteAllResponse(String response) {
        // Dismissed before parsing, so the dialog closes even when the reply is not valid JSON.
        dialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("status") == 1) {
                ToastUtil.makeToast(activity.getApplicationContext(),
                        "删除成功", Toast.LENGTH_SHORT)
                        .show();
                // Stepping i back after a removal keeps the next item, which shifts into slot i,
                // from being skipped: with [A selected, B selected, C], both A and B are removed
                // and C stays.
                for (int i = 0; i < activity.letters.size(); i++) {
                    if (activity.letters.get(i).isSelected()) {
                        activity.letters.remove(i);
                        i--;
                    }
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                String msg = object.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(),
                        msg, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (JSONException e) {
            // A malformed reply only logs the stack trace, and the user gets no toast.
            e.printStackTrace();
        }
    }

    final LetterActivity activity;
    private final ProgressDialog dialog;
}
