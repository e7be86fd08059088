/*
 * Receives the QZone share result from ShareSDK. It closes the dialog and forwards the outcome to
 * activity.updateHandler as a message: what is 0 for success, 1 for error and 2 for cancel. arg1
 * carries the action code, and obj carries the result map or the Throwable. A cancel sends
 * neither.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class QZoneShareCallback implements PlatformActionListener {
    final QZoneShareListener2 owner;
    private final Dialog dialog;
    QZoneShareCallback(QZoneShareListener2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        // In each of the three callbacks, the dialog is cancelled before the message is posted.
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
