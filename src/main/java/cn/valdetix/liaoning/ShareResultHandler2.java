/*
 * Handler that turns share results into toasts on the order detail screen. what 0 reports success
 * and 2 a cancelled share. what 1 is a failure whose text depends on message.obj: a missing WeChat
 * client, an unsupported WeChat timeline, a Throwable whose text mentions duplicate publication,
 * or any other error. Other what values show nothing.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;
import android.widget.Toast;

class ShareResultHandler2 extends Handler {
    final OrderDetailActivity activity;

    ShareResultHandler2(OrderDetailActivity orderdetailactivity) {
        super();
        this.activity = orderdetailactivity;
    }

    @Override
    public void handleMessage(Message message) {
        // default is written first, but switch matching is by value, so it runs only for codes
        // other than 0, 1 and 2.
        switch (message.what) {
            default:
                return;

            case 0: 
                ToastHelper.makeToast(activity.getApplicationContext(), "\u5206\u4EAB\u6210\u529F", Toast.LENGTH_SHORT).show();
                return;

            case 1: 
                // The two WeChat exception checks come before the generic Throwable check, so
                // those types always get their own message.
                if (message.obj instanceof WechatClientNotExistException) {
                    ToastHelper.makeToast(activity.getApplicationContext(), "\u60A8\u672A\u5B89\u88C5\u5FAE\u4FE1\uFF0C\u8BF7\u5B89\u88C5\u540E\u518D\u5206\u4EAB", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (message.obj instanceof WechatTimelineNotSupportedException) {
                    ToastHelper.makeToast(activity.getApplicationContext(), "\u60A8\u7684\u5FAE\u4FE1\u7248\u672C\u592A\u4F4E\uFF0C\u8BF7\u91CD\u65B0\u5B89\u88C5\u540E\u518D\u5206\u4EAB", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Throwable.toString includes the class name and message, and the phrase may match
                // anywhere in that text.
                if ((message.obj instanceof Throwable) && message.obj.toString() != null && message.obj.toString().contains("prevent duplicate publication")) {
                    ToastHelper.makeToast(activity.getApplicationContext(), "\u5206\u4EAB\u5931\u8D25,\u8BF7\u7A0D\u540E\u91CD\u65B0\u53D1\u9001", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ToastHelper.makeToast(activity.getApplicationContext(), "\u5206\u4EAB\u5931\u8D25", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2: 
                ToastHelper.makeToast(activity.getApplicationContext(), "\u53D6\u6D88\u5206\u4EAB", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
