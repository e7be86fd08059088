/*
 * Volley image callback that saves the bitmap under its URL with saveImageB, increments
 * StartActivity's launchCount and then posts message 0. The increment happens before the message
 * is sent, so the handler sees the new count.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;

import com.android.volley.Response;

class StartActivityCountedBitmapListener implements Response.Listener<Bitmap> {

    final StartActivity activity;
    private final String url;

    StartActivityCountedBitmapListener(StartActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        saveBitmap(bitmap);
    }

    public void saveBitmap(Bitmap bitmap) {
        NWApplication.getInstance().saveImageB(bitmap, this.url);
        activity.launchCount++;
        activity.handler.sendEmptyMessage(0);
    }
}
