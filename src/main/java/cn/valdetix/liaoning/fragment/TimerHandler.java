/*
 * Drives a once-per-second counter on the fragment. Each message 0 while the fragment is resumed
 * adds to lastUpdate and queues the next message 0 one second later through
 * fragment.searchHandler.
 */
package cn.valdetix.liaoning.fragment;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {

	final HomePageFragment fragment;

	TimerHandler(HomePageFragment paramHomePageFragment) {
		super();
		this.fragment = paramHomePageFragment;
	}

	// Adds one second per tick while the fragment is resumed
	@Override
	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		case 0:
			// When the fragment is not resumed, nothing new is queued, so ticking stops until
			// something sends message 0 again.
			if ((this.fragment.resumed)) {
				fragment.lastUpdate = 1L + fragment.lastUpdate;
				fragment.searchHandler.sendEmptyMessageDelayed(0, 1000L);
			}
			return;
		}
	}
}
