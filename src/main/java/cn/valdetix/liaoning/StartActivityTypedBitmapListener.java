/*
 * Volley image callback that stores the bitmap under its URL in one of eight NWApplication save
 * methods chosen by cacheType, then increments StartActivity's launchCount and posts message 0 to
 * its handler.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;

import com.android.volley.Response;

class StartActivityTypedBitmapListener implements Response.Listener<Bitmap> {

    final StartActivity activity;
    private final int cacheType;
    private final String url;

    StartActivityTypedBitmapListener(StartActivity activity, int cacheType, String url) {
        this.activity = activity;
        this.cacheType = cacheType;
        this.url = url;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        saveBitmap(bitmap);
    }

    public void saveBitmap(Bitmap bitmap) {
        // cacheType values 1 to 8 map in order to saveImageC through saveImageJ; for example, 3
        // calls saveImageE. Any other value saves nothing, but the count is still incremented and
        // the message still sent below.
        switch (this.cacheType) {
            case 1:
                NWApplication.getInstance().saveImageC(bitmap, this.url);
                break;
            case 2:
                NWApplication.getInstance().saveImageD(bitmap, this.url);
                break;
            case 3:
                NWApplication.getInstance().saveImageE(bitmap, this.url);
                break;
            case 4:
                NWApplication.getInstance().saveImageF(bitmap, this.url);
                break;
            case 5:
                NWApplication.getInstance().saveImageG(bitmap, this.url);
                break;
            case 6:
                NWApplication.getInstance().saveImageH(bitmap, this.url);
                break;
            case 7:
                NWApplication.getInstance().saveImageI(bitmap, this.url);
                break;
            case 8:
                NWApplication.getInstance().saveImageJ(bitmap, this.url);
                break;
        }
        activity.launchCount++;
        activity.handler.sendEmptyMessage(0);
    }
}
