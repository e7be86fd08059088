/*
 * Drives a repeating one-second tick for BuyNowPrepareFragment through message 0 on its handler.
 */
package cn.valdetix.liaoning.fragment;

import android.os.Handler;
import android.os.Message;

class BuyNowPrepareFragmentHandler extends Handler {

    final BuyNowPrepareFragment fragment;

    BuyNowPrepareFragmentHandler(BuyNowPrepareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
	        case 0:
	            // The chain continues only while firstLoad stays set and bumpAllCounts returns
	            // true; otherwise no further message 0 is queued.
	            if(this.fragment.firstLoad) {
	                if(this.fragment.bumpAllCounts()) {
	                    this.fragment.handler.sendEmptyMessageDelayed(0, 1000);
	                }
	            }  
	        break;
        }
    }
}
