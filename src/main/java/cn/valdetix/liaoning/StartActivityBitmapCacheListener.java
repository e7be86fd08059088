/*
 * Volley image callback that stores the downloaded bitmap under its URL through
 * NWApplication.saveImageA, then posts message 0 to StartActivity's handler so the activity reacts
 * after the image is saved.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;

import com.android.volley.Response;

class StartActivityBitmapCacheListener implements Response.Listener<Bitmap> {

    final StartActivity activity;
    private final String url;

    StartActivityBitmapCacheListener(StartActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        saveBitmap(bitmap);
    }

    public void saveBitmap(Bitmap bitmap) {
        NWApplication.getInstance().saveImageA(bitmap, this.url);
        activity.handler.sendEmptyMessage(0);
    }
}
