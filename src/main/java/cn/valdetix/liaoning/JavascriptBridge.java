/*
 * Object exposed to a WebView's JavaScript. Its one method parses a colon-separated string from
 * the page and posts it to activity.delayHandler, so the work runs on that handler's thread
 * instead of the WebView's JavaScript thread.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

public class JavascriptBridge {

Context context;

/** Instantiate the interface and set the context */
final BuyerActivity activity;
public JavascriptBridge(BuyerActivity activity, Context c) {
    this.activity = activity;
    context = c;
}

/** Called from the web page with "action:id:attrType"; forwards it to the activity's handler */
@JavascriptInterface

public void funFromAndroid(String s) {

    // The first field ends at the first colon and the last field starts after the last colon, so
    // the id in the middle may itself contain colons. For example, "3:a:b:2" gives action 3, id
    // "a:b" and attrType 2.
    String toastString = s.substring(0, s.indexOf(":"));
    String id = s.substring(s.indexOf(":") + 1, s.lastIndexOf(":"));
    String attrTypeString = s.substring(s.lastIndexOf(":") + 1, s.length());
    // With fewer than two colons, substring throws. With a non-numeric first or last field,
    // parseInt throws. Either way this happens before any message is sent.
    int toastint = Integer.parseInt(toastString);
    int attrType = Integer.parseInt(attrTypeString);

    // The id and attrType travel in the message's data Bundle under the keys "id" and "attrtype".
    Message message = activity.delayHandler.obtainMessage();
    Bundle data = new Bundle();
    data.putString("id", id);
    data.putInt("attrtype", attrType);
    message.setData(data);
    // Actions 1 to 8 are sent with what equal to the action number. Any other number leaves the
    // obtained message unsent.
    switch (toastint) {
        case 1:
            message.what = 1;
            activity.delayHandler.sendMessage(message);
            break;
        case 2:
            message.what = 2;
            activity.delayHandler.sendMessage(message);
            break;
        case 3:
            message.what = 3;
            activity.delayHandler.sendMessage(message);
            break;
        case 4:
            message.what = 4;
            activity.delayHandler.sendMessage(message);
            break;
        case 5:
            message.what = 5;
            activity.delayHandler.sendMessage(message);
            break;
        case 6:
            message.what = 6;
            activity.delayHandler.sendMessage(message);
            break;
        case 7:
            message.what = 7;
            activity.delayHandler.sendMessage(message);
            break;
        case 8:
            message.what = 8;
            activity.delayHandler.sendMessage(message);
            break;
    }
    }
}
