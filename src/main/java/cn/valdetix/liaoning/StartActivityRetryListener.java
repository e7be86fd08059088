/*
 * Error callback that calls StartActivity.loadSplashImage again with the URL it holds, so each
 * failed splash image download is started again.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StartActivityRetryListener implements Response.ErrorListener {

    final StartActivity activity;
    private final String url;

    StartActivityRetryListener(StartActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadSplashImage(this.url);
    }
}
