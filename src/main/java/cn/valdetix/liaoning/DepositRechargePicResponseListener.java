/*
 * Loads the recharge banner. It reads an image path from the reply's "data" field and passes the
 * base host plus that path to the shared Volley ImageLoader, which fills the activity's
 * bannerImage.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class DepositRechargePicResponseListener implements Response.Listener<String> {

    final DepositActivity activity;

    DepositRechargePicResponseListener (final DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        this.handleImageResponse(response);
    }

    public void handleImageResponse (String data) {
        JSONObject jObject;
        try {
            jObject = new JSONObject(data);
            String imgName = jObject.getString("data");
            // rac is used both while loading and when loading fails.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(this.activity.bannerImage, R.drawable.rac, R.drawable.rac);
            // The path is appended directly, so it must begin with a separator, e.g. "/a.png".
            NWApplication.getInstance().getImageLoader().get("http://data.m.example" + imgName, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
