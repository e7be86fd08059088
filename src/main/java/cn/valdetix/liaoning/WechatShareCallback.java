/*
 * ShareSDK listener for WeChat chat shares. Each of the three outcomes cancels the dialog, then
 * posts a message to activity.updateHandler: what is 0 on complete, 1 on error and 2 on cancel.
 * The first two also pass the action code in arg1 and the result map or Throwable in obj.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WechatShareCallback implements PlatformActionListener {
    final WechatShareListener2 owner;
    private final Dialog dialog;
    WechatShareCallback(WechatShareListener2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        dialog.cancel();
        Message msg = owner.activity.updateHandler.obtainMessage();
        msg.what = 1;
        msg.arg1 = arg1;
        msg.obj = arg2;
        owner.activity.updateHandler.sendMessage(msg);
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap arg2) {
        dialog.cancel();
        Message msg = owner.activity.updateHandler.obtainMessage();
        msg.what = 0;
        msg.arg1 = arg1;
        msg.obj = arg2;
        owner.activity.updateHandler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        dialog.cancel();
        Message msg = owner.activity.updateHandler.obtainMessage();
        msg.what = 2;
        owner.activity.updateHandler.sendMessage(msg);
    }
}
