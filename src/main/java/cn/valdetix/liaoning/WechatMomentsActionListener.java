/*
 * Receives WeChat Moments share results for WechatMomentsShareClickListener2. In every outcome it
 * cancels the share dialog and posts one message to the bargain activity's handler, with what 0
 * for completion, 1 for error and 2 for cancel.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WechatMomentsActionListener implements PlatformActionListener {
	final WechatMomentsShareClickListener2 parent;

	private final Dialog dialog;

	WechatMomentsActionListener(final WechatMomentsShareClickListener2 parent,
			final Dialog dialog) {
		super();
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onError(final Platform woChat, final int action,
			final Throwable t) {
		// Each callback cancels the dialog first, so it is closed before the handler processes the
		// message.
		this.dialog.cancel();
		// 失败的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		message.what = 1;
		message.arg1 = action;
		// arg1 carries the action code and obj the Throwable for the handler's error reporting.
		message.obj = t;
		this.parent.activity.handler.sendMessage(message);
	}

	public void onComplete(final Platform woChat, final int platformID,
			final HashMap<String, Object> res) {
		this.dialog.cancel();
		// 成功的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		message.what = 0;
		message.arg1 = platformID;
		// On completion, arg1 is the platformID argument and obj the result map.
		message.obj = res;
		this.parent.activity.handler.sendMessage(message);
	}

	public void onCancel(final Platform woChat, final int action) {
		this.dialog.cancel();
		// 取消的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		message.what = 2;
		// Only what is set here; arg1 and obj stay at the defaults of the obtained message.
		this.parent.activity.handler.sendMessage(message);
	}
}
