// Stand-in for SwipeMenuListView: SwipeMenu under its own name (the app uses both it and the
// obfuscated a_2); SwipeMenuListView builds one per row.
package com.baoyz.swipemenulistview;

public class SwipeMenu extends a_2 {
	SwipeMenu(int viewType) {
		super(viewType);
	}
}
