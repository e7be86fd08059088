/*
 * Forwards ShareSDK share results to the order detail activity's handler as messages. what is 0 on
 * completion, with the action in arg1 and the result map in obj. It is 1 on error, with the action
 * in arg1 and the Throwable in obj, and 2 on cancellation. Each callback first cancels the dialog,
 * then obtains and sends a message.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
  final ShareClickListener2 shareClickListener;
  private final Dialog dialog;

  ShareResultListener(ShareClickListener2 shareClickListener, Dialog dialog) {
    this.shareClickListener = shareClickListener;
    this.dialog = dialog;
  }

  public void onCancel(Platform platform, int action) {
    this.dialog.cancel();
    // A cancellation carries no action or payload, only what 2.
    Message message = this.shareClickListener.activity.handler.obtainMessage();
    message.what = 2;
    this.shareClickListener.activity.handler.sendMessage(message);
  }

  public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    this.dialog.cancel();
    // Routing through the handler makes the activity process the result on that handler's thread
    // rather than inside this callback.
    Message message = this.shareClickListener.activity.handler.obtainMessage();
    message.what = 0;
    message.arg1 = action;
    message.obj = result;
    this.shareClickListener.activity.handler.sendMessage(message);
  }

  public void onError(Platform platform, int action, Throwable error) {
    this.dialog.cancel();
    Message message = this.shareClickListener.activity.handler.obtainMessage();
    message.what = 1;
    message.arg1 = action;
    message.obj = error;
    this.shareClickListener.activity.handler.sendMessage(message);
  }
}
