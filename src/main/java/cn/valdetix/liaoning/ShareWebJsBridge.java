/*
 * Exposes funFromAndroid to the page's JavaScript. It splits the comma-separated string into the
 * share fields of ShareWebActivity, then posts a message to the activity's handler that selects
 * the platform.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

//js接口接收类
public class ShareWebJsBridge
{
	Context context;
	final ShareWebActivity activity;

    public ShareWebJsBridge(ShareWebActivity activity, Context context)
	{
		this.activity = activity;
        this.context = context;
	}

	@JavascriptInterface
	public void funFromAndroid(String shareStr)
	{
		// shareStr format: platform,shareTitle,shareContent,shareImageUrl,shareLink
        String platformStr = shareStr.substring(0, shareStr.indexOf(","));
		String tempStr = shareStr.substring(shareStr.indexOf(",")+1, shareStr.length());
		activity.shareTitle = tempStr.substring(0, tempStr.indexOf(","));
		tempStr = tempStr.substring(tempStr.indexOf(",") + 1, tempStr.length());
		activity.shareContent = tempStr.substring(0, tempStr.indexOf(","));
        activity.shareImageUrl = tempStr.substring(tempStr.indexOf(",") + 1, tempStr.lastIndexOf(","));
		activity.shareLink = tempStr.substring(tempStr.lastIndexOf(",") + 1, tempStr.length()) + NWApplication
                .getInstance().getPrefs().getUid();
        // The share fields are already set when this runs, so a non-numeric platform throws after
        // changing them.
        int platform = Integer.parseInt(platformStr);

		Message message = activity.handler.obtainMessage();
		Bundle bundle = new Bundle();
		message.setData(bundle);
		// Platforms 1 to 5 map to messages 3 to 7; any other number sends nothing.
		switch(platform)
		{
		case 1:
			message.what = 3;
			activity.handler.sendMessage(message);
			break;
		case 2:
			message.what = 4;
			activity.handler.sendMessage(message);
			break;
		case 3:
			message.what = 5;
			activity.handler.sendMessage(message);
			break;
		case 4:
			message.what = 6;
			activity.handler.sendMessage(message);
			break;
		case 5:
			message.what = 7;
			activity.handler.sendMessage(message);
			break;
		}
	}
}
