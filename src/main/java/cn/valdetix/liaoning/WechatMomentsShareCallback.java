/*
 * Reports the outcome of a WeChat Moments share back to the buyer screen. Each callback cancels
 * the stored dialog, then sends activity.updateHandler a message whose what is 0 for complete, 1
 * for error or 2 for cancel. Complete and error also carry the action code in arg1 and the result
 * map or Throwable in obj.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WechatMomentsShareCallback implements PlatformActionListener {
    final WechatMomentsShareListener2 owner;
    private final Dialog dialog;
    WechatMomentsShareCallback(WechatMomentsShareListener2 owner, Dialog dialog) {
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
