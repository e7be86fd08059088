/*
 * Scrolls the contact list to the section under the finger on the side letter index, using the
 * adapter's letter-to-position map.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class SideIndexTouchListener implements View.OnTouchListener {
	final PhoneBookActivity activity;

	SideIndexTouchListener(final PhoneBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// The touch Y divided by letterHeight gives the letter row. For example, letterHeight 20
		// and y 65 give k = 3, so letters[3] is used. The range check drops touches outside the
		// index.
		final int k = (int) (event.getY() / this.activity.letterHeight);
		if (k > -1 && k < this.activity.letters.length) {
			final String selectedIndex = this.activity.letters[k];
			// A letter with no contacts has no entry in the positions map, so the list stays where
			// it is.
			if (this.activity.contactAdapter.getPositions().containsKey(selectedIndex)) {
				final int position = ((Integer) this.activity.contactAdapter.getPositions().get(selectedIndex)).intValue();
				// Header views shift list positions, so the adapter position is offset by their
				// count.
				if (this.activity.contactList.getHeaderViewsCount() > 0) {
					this.activity.contactList.setSelectionFromTop(position + this.activity.contactList.getHeaderViewsCount(), 0);
				} else {
					this.activity.contactList.setSelectionFromTop(position, 0);
				}
			}
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		// Returning true for every event, including ACTION_DOWN, keeps the move events of the same
		// gesture coming, so dragging along the index scrolls through the letters.
		return true;
	}
}
