/*
 * Supplies SwipeMenuListView with the swipe actions for each row of LetterActivity's list. Both
 * menus hold two 70dp-wide items: a grey one with a two-line title and a red delete item with
 * white text. They differ only in the first item's title. SwipeMenuItemClickListener treats item
 * index 0 as the read toggle and index 1 as delete, so the order of the addMenuItem calls matters.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuItem;

/**
 * Builds the swipe menu for a row. The layout depends on the value menu.getViewType() returns.
 */
class SwipeMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {

	SwipeMenuCreator(LetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		// A view type other than 0 or 1 matches no case, so that row's menu stays empty.
		switch (menu.getViewType()) {
		case 0:
			buildReadMenu(menu);
			break;
		case 1:
			buildUnreadMenu(menu);
			break;
		}
	}

	private void buildReadMenu(SwipeMenu menu) {
		SwipeMenuItem item = new SwipeMenuItem(
				activity.getApplicationContext());
		item.setBackground(new ColorDrawable(Color.rgb(0xE4, 0xE4, 0xE4)));
		item.setWidth(activity.dpToPx(70));
		item.setTitle("标记\n已读");
		item.setTitleSize(18);
		item.setTitleColor(R.color.jiaruguanzhu);
		// Added first so it sits at index 0, the position the click listener handles as the read
		// toggle.
		menu.addMenuItem(item);

		item = new SwipeMenuItem(
				activity.getApplicationContext());
		item.setBackground(new ColorDrawable(Color.rgb(0xFB, 0x4B, 0x3C)));
		item.setWidth(activity.dpToPx(70));
		item.setTitle("删除");
		item.setTitleSize(18);
		item.setTitleColor(Color.WHITE);
		menu.addMenuItem(item);
	}

	private void buildUnreadMenu(SwipeMenu menu) {
		SwipeMenuItem item = new SwipeMenuItem(
				activity.getApplicationContext());
		item.setBackground(new ColorDrawable(Color.rgb(0xE4, 0xE4, 0xE4)));
		item.setWidth(activity.dpToPx(70));
		item.setTitle("标记\n未读");
		item.setTitleSize(18);
		item.setTitleColor(R.color.jiaruguanzhu);
		menu.addMenuItem(item);

		item = new SwipeMenuItem(
				activity.getApplicationContext());
		item.setBackground(new ColorDrawable(Color.rgb(0xFB, 0x4B, 0x3C)));
		item.setWidth(activity.dpToPx(70));
		item.setTitle("删除");
		item.setTitleSize(18);
		item.setTitleColor(Color.WHITE);
		menu.addMenuItem(item);
	}

	final LetterActivity activity;
}
