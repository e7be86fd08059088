/*
 * Implements Volley's ImageLoader.ImageCache by handing every get and put to an in-memory LRU
 * cache keyed by the URL string Volley passes in.
 */
package cn.valdetix.liaoning.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class BitmapCache implements ImageCache {
    private LruCache<String, Bitmap> lruCache;

    public BitmapCache() {
        // The capacity is counted in the units BitmapLruCache.sizeOf returns, which are pixels. A
        // 1024x1024 bitmap counts 1048576, so about ten such bitmaps fit.
        this.lruCache = new BitmapLruCache(this, 10485760);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return (Bitmap) this.lruCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        this.lruCache.put(url, bitmap);
    }
}
