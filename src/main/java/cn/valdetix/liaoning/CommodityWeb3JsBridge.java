/*
 * Receives a colon-delimited string from page script, splits it into a business type, a data value
 * and an attribute type, and posts the data and attribute type in a Message to the owning
 * CommodityWebActivity3's uiHandler. A business type from 1 to 10 becomes Message.what; any other
 * value leaves the obtained message unsent.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

public class CommodityWeb3JsBridge
{
	final CommodityWebActivity3 activity;
	Context context;

	public CommodityWeb3JsBridge(CommodityWebActivity3 activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}

	@JavascriptInterface
	public void funFromAndroid(String parameters)
	{
		// 收到js脚本返回的参数
		String businessType = parameters.substring(0, parameters.indexOf(":"));
		String businessData = parameters.substring(parameters.indexOf(":") + 1, parameters.lastIndexOf(":"));
		String type = parameters.substring(parameters.lastIndexOf(":") + 1, parameters.length());

		int btype = Integer.parseInt(businessType);
		int ctype = Integer.parseInt(type);
		// JavascriptInterface methods run on a WebView background thread, so the work is handed to
		// uiHandler's looper instead of being done here.
		Message message = activity.uiHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("id", businessData);
		data.putInt("attrtype", ctype);
		message.setData(data);
		switch(btype){
		case 1:  
			message.what = 1;
			activity.uiHandler.sendMessage(message);
			break; 
		case 2:  
			message.what = 2;
			activity.uiHandler.sendMessage(message);
			break; 
		case 3:  
			message.what = 3;
			activity.uiHandler.sendMessage(message);
			break;
		case 4:
			message.what = 4;
			activity.uiHandler.sendMessage(message);
			break;
		case 5:
			message.what = 5;
			activity.uiHandler.sendMessage(message);
			break;
		case 6:
			message.what = 6;
			activity.uiHandler.sendMessage(message);
			break;
		case 7:
			message.what = 7;
			activity.uiHandler.sendMessage(message);
			break;
		case 8:
			message.what = 8;
			activity.uiHandler.sendMessage(message);
			break;
		case 9:
			message.what = 9;
			activity.uiHandler.sendMessage(message);
			break;
		case 10:
			message.what = 10;
			activity.uiHandler.sendMessage(message);
			break;
		}
	}
}
