/*
 * Receives WeChat Moments share results: every callback cancels the dialog and sends the
 * activity's updateHandler a message whose what is 0 for success, 1 for error or 2 for cancel, the
 * codes ShareResultHandler turns into toasts.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WechatMomentsShareListener implements PlatformActionListener {
    private final Dialog dialog;
    /**
     * The path to the activity and its updateHandler, taken through the click listener that built
     * this object.
     */
    final WechatMomentsShareClickListener clickListener;

    WechatMomentsShareListener(WechatMomentsShareClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        dialog.cancel();
        Message msg = clickListener.activity.updateHandler.obtainMessage();
        msg.what = 1;
        msg.arg1 = action;
        // The Throwable goes in obj so the handler can tell a missing WeChat client or an
        // unsupported timeline from other errors.
        msg.obj = t;
        clickListener.activity.updateHandler.sendMessage(msg);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        dialog.cancel();
        Message msg = clickListener.activity.updateHandler.obtainMessage();
        msg.what = 0;
        msg.arg1 = action;
        msg.obj = res;
        clickListener.activity.updateHandler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        dialog.cancel();
        Message msg = clickListener.activity.updateHandler.obtainMessage();
        // A cancel carries no action code or object, only what set to 2.
        msg.what = 2;
        clickListener.activity.updateHandler.sendMessage(msg);
    }
}
