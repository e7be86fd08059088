/*
 * Runs a one-second refresh loop for the history search fragment. Each message 0 is posted again
 * only while the fragment is active and refreshCounts returns true; either one being false stops
 * the loop.
 */
package cn.valdetix.liaoning.fragment;

import android.os.Handler;
import android.os.Message;

class PollHandler extends Handler {
	final HistorySearchFragment fragment;

	PollHandler(HistorySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (fragment.active && fragment.refreshCounts()) {
				fragment.handler.sendEmptyMessageDelayed(0, 1000);
			}
			break;
		}
	}
}
