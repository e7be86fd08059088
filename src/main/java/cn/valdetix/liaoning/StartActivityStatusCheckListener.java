/*
 * Response callback that parses the body as JSON and reads its integer status field; text that is
 * not JSON, or that lacks status, only prints a stack trace.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StartActivityStatusCheckListener implements Response.Listener<String> {

    final StartActivity activity;

    StartActivityStatusCheckListener(StartActivity activity) {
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
