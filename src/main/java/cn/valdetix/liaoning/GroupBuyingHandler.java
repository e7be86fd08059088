/*
 * Drives the once-per-second countdown tick. Message 0 calls increaseAllCounts while the
 * activity's isAlive flag is set, and it posts the next tick one second later only when that call
 * returns true.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;

class GroupBuyingHandler extends Handler {
	final GroupBuyingActivity activity;

	GroupBuyingHandler(GroupBuyingActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if(activity.isAlive)
				if(activity.increaseAllCounts())
					activity.handler.sendEmptyMessageDelayed(0, 1000);

			break;
		}
	}
}
