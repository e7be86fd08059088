/*
 * When a Volley request fails, asks StartActivity to load the poster image again from the URL this
 * listener was created with; each failure triggers another loadPosterImage call.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StartActivityFailureListener implements Response.ErrorListener {

    final StartActivity activity;
    private final String url;

    StartActivityFailureListener(StartActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadPosterImage(this.url);
    }
}
