/*
 * Receives QQ share results for QQShareClickListener. In every outcome it cancels the share dialog
 * and sends a message to the bargain activity's handler, with what 0 on completion, 1 on error and
 * 2 on cancel.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class QQActionListener implements PlatformActionListener {
	final QQShareClickListener parent;

	private final Dialog dialog;

	QQActionListener(final QQShareClickListener parent, final Dialog dialog) {
		super();
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onError(final Platform woChat, final int action,
			final Throwable t) {
		// The dialog is cancelled before the message is sent, so it is already closed when the
		// handler processes the result.
		this.dialog.cancel();
		// 失败的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		message.what = 1;
		// arg1 holds the action code and obj the Throwable for the handler's error report.
		message.arg1 = action;
		message.obj = t;
		this.parent.activity.handler.sendMessage(message);
	}

	public void onComplete(final Platform woChat, final int platformID,
			final HashMap<String, Object> res) {
		this.dialog.cancel();
		// 成功的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		message.what = 0;
		// On success, arg1 carries the platformID argument and obj the result map from the
		// platform.
		message.arg1 = platformID;
		message.obj = res;
		this.parent.activity.handler.sendMessage(message);
	}

	public void onCancel(final Platform woChat, final int action) {
		this.dialog.cancel();
		// 取消的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		// Only what is set; arg1 and obj keep the defaults of the obtained message.
		message.what = 2;
		this.parent.activity.handler.sendMessage(message);
	}
}
