/*
 * Exposes funFromAndroid to JavaScript in a WebView and turns each call into a message on the
 * activity's refreshHandler. The type becomes msg.what, and id and attrtype go into the message
 * bundle.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

public class JsBridge {
	public JsBridge(CommodityDetailsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@JavascriptInterface
	public void funFromAndroid(String str) {
		// Splits on the first and last colon, so "4:123:2" gives type 4, id "123" and attrtype 2;
		// the middle part may contain colons, and fewer than two colons makes substring throw.
		String idString = str.substring(0, str.indexOf(":"));
		String urlString = str.substring(str.indexOf(":") + 1,
				str.lastIndexOf(":"));
		String typeString = str.substring(str.lastIndexOf(":") + 1,
				str.length());
		int type = Integer.parseInt(idString);
		int attr_type = Integer.parseInt(typeString);
		Message message = activity.refreshHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("id", urlString);
		bundle.putInt("attrtype", attr_type);
		message.setData(bundle);
		// JavaScript interface methods run off the UI thread, so the work is posted through the
		// handler; types outside 1 to 8 send no message.
		switch (type) {
		case 1:
			message.what = 1;
			activity.refreshHandler.sendMessage(message);
			break;
		case 2:
			message.what = 2;
			activity.refreshHandler.sendMessage(message);
			break;
		case 3:
			message.what = 3;
			activity.refreshHandler.sendMessage(message);
			break;
		case 4:
			message.what = 4;
			activity.refreshHandler.sendMessage(message);
			break;
		case 5:
			message.what = 5;
			activity.refreshHandler.sendMessage(message);
			break;
		case 6:
			message.what = 6;
			activity.refreshHandler.sendMessage(message);
			break;
		case 7:
			message.what = 7;
			activity.refreshHandler.sendMessage(message);
			break;
		case 8:
			message.what = 8;
			activity.refreshHandler.sendMessage(message);
			break;
		}
	}

	final CommodityDetailsActivity activity;
	Context context;
}
