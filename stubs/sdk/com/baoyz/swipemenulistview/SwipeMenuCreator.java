// Stand-in for SwipeMenuListView: SwipeMenuCreator; create(menu) fills the menu of one row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
