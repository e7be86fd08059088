// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no Maven registry serves as a
// plain jar: SwipeMenu, the menu of one row: its items, and the view type of the row it belongs to;
// SwipeMenuListView builds one per row.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();
	private final int viewType;

	SwipeMenu(int viewType) {
		this.viewType = viewType;
	}

	/** The adapter's view type of the row. */
	public int getViewType() {
		return viewType;
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}
}
