// Stand-in for SwipeMenuListView: SwipeMenuItem under its own name (the app uses both it and the
// obfuscated d).
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem extends d {
	public SwipeMenuItem(Context context) {
		super(context);
	}

	public void setTitle(String title) {
		a(title);
	}
}
