// Stand-in for SwipeMenuListView: "h" is the library's obfuscated
// SwipeMenuListView.OnMenuItemClickListener; a(position, menu, index) is onMenuItemClick and
// returns true to keep the menu open.
package com.baoyz.swipemenulistview;

public interface h {
	boolean a(int position, a_2 menu, int index);
}
