/*
 * Handles message 0 by opening CommodityWebActivity5 on the app-wide link URL with from set to 6.
 * It then clears that link, so a later message cannot reopen the same URL.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity activity;
	
	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0: {
        	/* 打开链接页面 */
        	Intent intent = new Intent(activity, CommodityWebActivity5.class);
    		intent.putExtra("from", 6);
    		intent.putExtra("url", NWApplication.getInstance().getLinkUrl());
    		activity.startActivity(intent);
    		
    		/* 清空链接 */
    		NWApplication.getInstance().setLinkUrl((String)null);
            break;
        }
        default:
            break;
        }
    }
}
