/*
 * Exposes funFromAndroid to page JavaScript through @JavascriptInterface. It parses a
 * "type:id:attr" string, packs the id and attr into a Bundle, and posts it to the activity's
 * timerHandler with what set to the type. The navigation therefore runs on the handler's thread
 * rather than the JavaScript bridge thread. Types outside 1 to 8 are dropped.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

/**
 * 供网页调用的页面跳转接口
 */
public class JsBridge2 {
    final GroupBuyingContentActivity activity;
    Context context;

    public JsBridge2(GroupBuyingContentActivity groupbuyingcontentactivity, Context context2) {
        activity = groupbuyingcontentactivity;
        context = context2;
    }

    @JavascriptInterface
    public void funFromAndroid(String s) {
        // The type is everything before the first colon, the id everything between the first and
        // last colon, and the attr the rest. For example, "4:123:2" gives 4, "123" and 2, and an
        // id may itself contain colons. A string with fewer than two colons makes substring throw,
        // and a non-numeric type or attr makes parseInt throw.
        String typeIndex = s.substring(0, s.indexOf(":"));
        String id = s.substring(1 + s.indexOf(":"), s.lastIndexOf(":"));
        String attrIndex = s.substring(1 + s.lastIndexOf(":"), s.length());
        int idType = Integer.parseInt(typeIndex);
        int attrType = Integer.parseInt(attrIndex);
        // The message is obtained before the type is checked, so for an unknown type it is simply
        // never sent.
        Message message = activity.timerHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("attrtype", attrType);
        message.setData(bundle);
        // Each case sends with what equal to the type itself, so the values 9 and 10 that
        // JsMessageHandler handles never come from here.
        switch (idType) {
            case 1:
                message.what = 1;
                activity.timerHandler.sendMessage(message);
                break;

            case 2:
                // order
                message.what = 2;
                activity.timerHandler.sendMessage(message);
                break;
            case 3:
                // 商品分类
                message.what = 3;
                activity.timerHandler.sendMessage(message);
                break;
            case 4:
                message.what = 4;
                activity.timerHandler.sendMessage(message);
                break;
            case 5:
                message.what = 5;
                activity.timerHandler.sendMessage(message);
                break;
            case 6:
                message.what = 6;
                activity.timerHandler.sendMessage(message);
                break;
            case 7:
                // 网页跳转
                message.what = 7;
                activity.timerHandler.sendMessage(message);
                break;
            case 8:
                message.what = 8;
                activity.timerHandler.sendMessage(message);
                break;
            default:
                return;
        }
    }

}
