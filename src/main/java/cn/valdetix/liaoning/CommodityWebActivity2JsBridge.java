/*
 * Receives calls from page JavaScript as one colon-separated string and splits it into a type, an
 * id and an attrtype. It forwards them to the activity's uiHandler as a message whose what equals
 * the type. Bridge methods run off the UI thread, so starting screens is left to the handler.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

public class CommodityWebActivity2JsBridge {
	Context context;
	final CommodityWebActivity2 activity;

	public CommodityWebActivity2JsBridge(CommodityWebActivity2 activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	// Called from the page with "type:id:attrtype"
	@JavascriptInterface
	public void funFromAndroid(String str) {
		String typeString = str.substring(0, str.indexOf(":"));
		String idString = str.substring(str.indexOf(":") + 1,
				str.lastIndexOf(":"));
		String ttypeString = str.substring(str.lastIndexOf(":") + 1,
				str.length());
		int type = Integer.parseInt(typeString);
		int ttype = Integer.parseInt(ttypeString);

		Message msg = activity.uiHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("id", idString);
		data.putInt("attrtype", ttype);
		msg.setData(data);
		// Type codes outside 1 to 8 fall to default and nothing is sent.
		switch (type) {
		case 1:
			// 首页
			msg.what = 1;
			activity.uiHandler.sendMessage(msg);
			break;
		case 2:
			// 订单信息
			msg.what = 2;
			activity.uiHandler.sendMessage(msg);
			break;
		case 3:
			// 产品类列表
			msg.what = 3;
			activity.uiHandler.sendMessage(msg);
			break;
		case 4:
			// 产品类详细
			msg.what = 4;
			activity.uiHandler.sendMessage(msg);
			break;
		case 5:
			// 活动
			msg.what = 5;
			activity.uiHandler.sendMessage(msg);
			break;
		case 6:
			msg.what = 6;
			activity.uiHandler.sendMessage(msg);
			break;
		case 7:
			// 外链
			msg.what = 7;
			activity.uiHandler.sendMessage(msg);
			break;
		case 8:
			msg.what = 8;
			activity.uiHandler.sendMessage(msg);
			break;
		default:
			break;
		}

	}

}
