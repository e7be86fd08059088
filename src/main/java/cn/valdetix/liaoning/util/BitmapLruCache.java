/*
 * An LruCache that weighs each bitmap by its pixel count, so the capacity BitmapCache passes in
 * caps the total pixels held.
 */
package cn.valdetix.liaoning.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final BitmapCache owner;

    BitmapLruCache(BitmapCache cache, int i) {
        super(i);
        this.owner = cache;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }

    protected int bitmapSize(String url, Bitmap bitmap) {
        // Counts width × height regardless of pixel format, not bytes. A 100x100 bitmap counts
        // 10000 whether it uses 2 or 4 bytes per pixel.
        return bitmap.getWidth() * bitmap.getHeight();
    }
}
