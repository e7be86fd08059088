/*
 * Wraps one Bitmap for the viewer. It stays null until setBitmap is called.
 */
package cn.valdetix.liaoning.model;

import android.graphics.Bitmap;

/**
 * One page of the photo viewer.
 */
public class PhotoInfo {

	private Bitmap bitmap;
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
}
