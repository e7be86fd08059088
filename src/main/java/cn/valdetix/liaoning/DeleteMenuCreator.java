package cn.valdetix.liaoning;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.a_2;
import com.baoyz.swipemenulistview.c;
import com.baoyz.swipemenulistview.d;

/**
 * Builds the red "delete" swipe action shown for every history row.
 */
class DeleteMenuCreator implements c {
	final DepositHistoryActivity activity;

	DeleteMenuCreator(DepositHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a_2 menu) {
		d deleteItem = new d(
				activity.getApplicationContext());
		deleteItem.a(new ColorDrawable(Color.rgb(251, 75, 60)));
		// The width is converted from 90 dp so the button keeps the same physical size on every
		// screen density.
		deleteItem.c(activity.dpToPx(90));
		deleteItem.a("删除");
		deleteItem.a(18);
		deleteItem.b(Color.WHITE);
		menu.a(deleteItem);
	}

}
