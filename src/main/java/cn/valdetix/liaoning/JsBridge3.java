package cn.valdetix.liaoning;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

public class JsBridge3 {
	final LeadupContentActivity activity;
	Context context;

	public JsBridge3(LeadupContentActivity activity2, Context context2) {
		activity = activity2;
		context = context2;
	}

	// args has the form "type:id:attrType"
	@JavascriptInterface
	public void funFromAndroid(String args) {
		// Example: "4:123:2" gives type 4, id "123" and attrType 2. The id runs from the first to
		// the last colon, so it may itself contain colons. A string with fewer than two colons
		// makes substring throw, and non-numeric type parts make parseInt throw.
		String typeText = args.substring(0, args.indexOf(":"));
		String id = args.substring(args.indexOf(":") + 1, args.lastIndexOf(":"));
		String attrTypeText = args.substring(args.lastIndexOf(":") + 1, args.length());
		int type = Integer.parseInt(typeText);
		int attrType = Integer.parseInt(attrTypeText);
		// JavascriptInterface methods are called on a WebView background thread, so the work is
		// posted to cartHandler rather than done here.
		Message msg = activity.cartHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		bundle.putInt("attrtype", attrType);
		msg.setData(bundle);
		// Only types 1 to 8 are sent, each with what equal to the type; any other type sends
		// nothing.
		switch (type) {
		case 1:
			msg.what = 1;
			activity.cartHandler.sendMessage(msg);
			break;
		case 2:
			msg.what = 2;
			activity.cartHandler.sendMessage(msg);
			break;
		case 3:
			msg.what = 3;
			activity.cartHandler.sendMessage(msg);
			break;
		case 4:
			msg.what = 4;
			activity.cartHandler.sendMessage(msg);
			break;
		case 5:
			msg.what = 5;
			activity.cartHandler.sendMessage(msg);
			break;
		case 6:
			msg.what = 6;
			activity.cartHandler.sendMessage(msg);
			break;
		case 7:
			msg.what = 7;
			activity.cartHandler.sendMessage(msg);
			break;
		case 8:
			msg.what = 8;
			activity.cartHandler.sendMessage(msg);
			break;
		default:
			break;
		}
	}
}
