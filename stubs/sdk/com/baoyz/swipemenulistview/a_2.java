// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no Maven registry serves as a
// plain jar: "a_2" is the library's obfuscated SwipeMenu (the decompiler renamed "a"), the menu of
// one row: its items, and the view type of the row it belongs to.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	final List<d> items = new ArrayList<d>();
	private final int viewType;

	a_2(int viewType) {
		this.viewType = viewType;
	}

	/** getViewType: the adapter's view type of the row. */
	public int c() {
		return viewType;
	}

	/** addMenuItem. */
	public void a(d item) {
		items.add(item);
	}
}
