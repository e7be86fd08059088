/*
 * Handles the reply to a red-packet share request for one MyBargainActivity item. On status 1 it
 * stores the returned url on that item and opens the share dialog with the packet count and price.
 * Status 911 shows the login-expired dialog, and any other status toasts msg. The progress dialog
 * is closed at the end.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Product;

class RedPacketResponseListener2 implements Response.Listener<String> {
    final MyBargainActivity activity;
    private final int position;
    private final ProgressDialog progressDialog;

    RedPacketResponseListener2(MyBargainActivity activity, int position, ProgressDialog progressDialog) {
        this.activity = activity;
        this.position = position;
        this.progressDialog = progressDialog;
    }

    public void onResponse(String s) {
        this.handleRedPacketResponse(s);
    }

    public void handleRedPacketResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");
            if (status == 1) {
                // rp_num and rp_price are read before url, so a reply missing either one fails
                // before the item is changed.
                int packetCount = json.getInt("rp_num");
                double packetPrice = json.getDouble("rp_price");
                response = json.getString("url");
                ((Product) this.activity.items.get(this.position)).setThumbnail(response);
                // position must still index the same item in items, since it was fixed when the
                // request was made.
                this.activity.createShareDialog(this.activity, packetCount, packetPrice, this.position).show();
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
            } else {
                response = json.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), response, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dismiss runs after the try block, so it also happens after a JSONException.
        this.progressDialog.dismiss();
    }
}
