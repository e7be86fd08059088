/*
 * Takes a colon-separated command from page JavaScript and hands it to the activity's handler as a
 * Message holding the goods id and attribute type, so the work runs on the handler's thread
 * instead of the WebView's script thread.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

public class BuyNowJsBridge {

	final BuyNowContentActivity activity;
	Context context;

	public BuyNowJsBridge(BuyNowContentActivity buyNowContentActivity,
			Context context) {
		this.activity = buyNowContentActivity;
		this.context = context;
	}

	@android.webkit.JavascriptInterface
	public void funFromAndroid(String text) {

		// expected format: "<type>:<id>:<attrtype>"
		String type_str = text.substring(0, text.indexOf(":"));
		String goods_str = text.substring(text.indexOf(":") + 1,
				text.lastIndexOf(":"));
		String attr_type_str = text.substring(text.lastIndexOf(":") + 1,
				text.length());

		int type = Integer.parseInt(type_str);
		int attr_type = Integer.parseInt(attr_type_str);

		Message msg = activity.handler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("id", goods_str);
		data.putInt("attrtype", attr_type);
		msg.setData(data);

		// Types 1 to 8 become msg.what of the same value; any other type leaves the obtained
		// message unsent.
		switch (type) {
		case 1:
			msg.what = 1;
			activity.handler.sendMessage(msg);

			break;
		case 2:
			msg.what = 2;
			activity.handler.sendMessage(msg);
			break;
		case 3:
			msg.what = 3;
			activity.handler.sendMessage(msg);
			break;
		case 4:
			msg.what = 4;
			activity.handler.sendMessage(msg);
			break;
		case 5:
			msg.what = 5;
			activity.handler.sendMessage(msg);
			break;
		case 6:
			msg.what = 6;
			activity.handler.sendMessage(msg);
			break;
		case 7:
			msg.what = 7;
			activity.handler.sendMessage(msg);
			break;
		case 8:
			msg.what = 8;
			activity.handler.sendMessage(msg);
			break;
		default:
			break;
		}
	}
}
