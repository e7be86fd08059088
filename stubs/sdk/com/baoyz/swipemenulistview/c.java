// Stand-in for SwipeMenuListView: "c" is the library's obfuscated SwipeMenuCreator; a(menu) fills
// the menu of one row.
package com.baoyz.swipemenulistview;

public interface c {
	void a(a_2 menu);
}
