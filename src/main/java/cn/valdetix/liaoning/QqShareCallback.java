/*
 * ShareSDK listener for QQ shares. Every outcome first cancels the dialog given at construction.
 * It then posts a message to activity.updateHandler with what set to 0 on completion, 1 on error
 * and 2 on cancel. The action code goes in arg1 and the result map or error goes in obj, except on
 * cancel, where only what is set.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class QqShareCallback implements PlatformActionListener {
    final QqShareListener2 owner;
    private final Dialog dialog;
    QqShareCallback(QqShareListener2 owner, Dialog dialog) {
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
