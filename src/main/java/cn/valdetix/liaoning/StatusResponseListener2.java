/*
 * Reads a server reply only for its status. Status 1 is accepted silently, any other status shows
 * the reply's msg as a short toast, and bad JSON is only printed.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StatusResponseListener2 implements Response.Listener<String> {
    final NWApplication application;

    StatusResponseListener2(NWApplication application){
        this.application = application;

    }
    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String responseString){
        try {
            JSONObject response = new JSONObject(responseString);
            int status = response.getInt("status");
            // A non-1 reply without msg throws into the catch, so no toast is shown for it.
            if (status != 1) {
                String msg = response.getString("msg");
                ToastUtil.makeToast(application.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
