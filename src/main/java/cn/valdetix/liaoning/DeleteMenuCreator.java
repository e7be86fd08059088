/*
 * Builds the swipe menu for each charge-history row: one item with a red background, a 90 dp width
 * converted by the activity, and a white title. It is the only item, so its index is 0, which
 * DeleteMenuItemListener treats as delete.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class DeleteMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {
	final DepositHistoryActivity activity;

	DeleteMenuCreator(DepositHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(251, 75, 60)));
		deleteItem.setWidth(activity.dpToPx(90));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}

}
