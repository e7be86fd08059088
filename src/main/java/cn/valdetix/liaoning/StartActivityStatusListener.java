/*
 * Response callback that parses the body as JSON and reads the integer status and the msg string;
 * a parse error or a missing field is caught and printed, and the activity is left unchanged.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StartActivityStatusListener implements Response.Listener<String> {

    final StartActivity activity;

    StartActivityStatusListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        parseStatus(s);
    }

    public void parseStatus(String rawData) {
        try {
            JSONObject data = new JSONObject(rawData);
            int status = data.getInt("status");
            String msg = data.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
