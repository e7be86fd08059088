/*
 * Runs the lead-up countdown tick: on message 0 the activity drops finished items and, while
 * active is true and that call returns true, the next tick is posted one second later; other
 * message codes are ignored.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;

class LeadUpHandler extends Handler {

    final LeadUpActivity activity;

    LeadUpHandler(LeadUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.active && activity.removeFinishedItems()) {
                    activity.handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
        }
    }
}
