package cn.valdetix.liaoning;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.a_2;
import com.baoyz.swipemenulistview.c;
import com.baoyz.swipemenulistview.d;

/**
 * Builds the swipe menu for a row. The layout depends on the value menu.c() returns.
 */
class SwipeMenuCreator implements c {

	SwipeMenuCreator(LetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a_2 menu) {
		// Only values 0 and 1 add items. Any other value leaves the menu empty.
		switch (menu.c()) {
		case 0:
			buildReadMenu(menu);
			break;
		case 1:
			buildUnreadMenu(menu);
			break;
		}
	}

	private void buildReadMenu(a_2 menu) {
		d item = new d(
				activity.getApplicationContext());
		item.a(new ColorDrawable(Color.rgb(0xE4, 0xE4, 0xE4)));
		// Both buttons are 70 dp wide, converted to pixels for the current screen density.
		item.c(activity.dpToPx(70));
		item.a("标记\n已读");
		item.a(18);
		item.b(R.color.jiaruguanzhu);
		menu.a(item);

		item = new d(
				activity.getApplicationContext());
		// The second item is always the delete button, shown in white text on red.
		item.a(new ColorDrawable(Color.rgb(0xFB, 0x4B, 0x3C)));
		item.c(activity.dpToPx(70));
		item.a("删除");
		item.a(18);
		item.b(Color.WHITE);
		menu.a(item);
	}

	private void buildUnreadMenu(a_2 menu) {
		d item = new d(
				activity.getApplicationContext());
		item.a(new ColorDrawable(Color.rgb(0xE4, 0xE4, 0xE4)));
		item.c(activity.dpToPx(70));
		// This menu has the same layout as buildReadMenu and differs only in the label text.
		item.a("标记\n未读");
		item.a(18);
		item.b(R.color.jiaruguanzhu);
		menu.a(item);

		item = new d(
				activity.getApplicationContext());
		item.a(new ColorDrawable(Color.rgb(0xFB, 0x4B, 0x3C)));
		item.c(activity.dpToPx(70));
		item.a("删除");
		item.a(18);
		item.b(Color.WHITE);
		menu.a(item);
	}

	final LetterActivity activity;
}
