// Stand-in for SwipeMenuListView: "d" is the library's obfuscated SwipeMenuItem, one button of a
// row's swipe menu: background, width in px, title, title size in sp, title colour.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class d {
	Drawable background;
	int width;
	String title;
	int titleSize;
	int titleColor;

	public d(Context context) {
	}

	/** setBackground. */
	public void a(Drawable background) {
		this.background = background;
	}

	/** setWidth. */
	public void c(int width) {
		this.width = width;
	}

	/** setTitle. */
	public void a(String title) {
		this.title = title;
	}

	/** setTitleSize. */
	public void a(int titleSize) {
		this.titleSize = titleSize;
	}

	/** setTitleColor. */
	public void b(int titleColor) {
		this.titleColor = titleColor;
	}
}
