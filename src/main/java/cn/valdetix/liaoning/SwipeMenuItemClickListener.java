/*
 * Handles taps on swipe-menu items for LetterActivity's rows: index 0 flips the letter's read flag
 * and refreshes the adapter, and index 1 hands the position to deleteLetter.
 */
package cn.valdetix.liaoning;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

	SwipeMenuItemClickListener(LetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		case 0:
			// The flip changes only the in-memory item; no request is sent from here.
			if (activity.letters.get(position).isRead()) {
				activity.letters.get(position).setRead(false);
			} else
				activity.letters.get(position).setRead(true);
			activity.adapter.notifyDataSetChanged();
			break;
		case 1:
			activity.deleteLetter(position);
			break;
		}
		return false;
	}

	final LetterActivity activity;
}
