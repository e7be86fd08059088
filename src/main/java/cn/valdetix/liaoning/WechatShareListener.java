/*
 * Receives WeChat share results. Each callback cancels the dialog and posts to the activity's
 * updateHandler with what 0 on success, 1 on error or 2 on cancel, the values ShareResultHandler
 * handles.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WechatShareListener implements PlatformActionListener {
    private final Dialog dialog;
    /**
     * Used to reach the activity's updateHandler through the click listener that created this
     * object.
     */
    final WechatShareClickListener clickListener;

    WechatShareListener(WechatShareClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        dialog.cancel();
        Message msg = clickListener.activity.updateHandler.obtainMessage();
        msg.what = 1;
        msg.arg1 = action;
        // The error travels in obj so the handler can check for the WeChat client exceptions; arg1
        // holds the action code.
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
        // Only the code 2 is sent on cancel; arg1 and obj are left unset.
        msg.what = 2;
        clickListener.activity.updateHandler.sendMessage(msg);
    }
}
