/*
 * Share-result callback tied to a ShareClickListener. Each of the three outcomes cancels the
 * dialog and posts one message to the activity's handler, with what set to 0 on completion, 1 on
 * error and 2 on cancel.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 关闭对话框，并将分享结果通过handler通知界面
 */
class DialogShareActionListener implements PlatformActionListener {
	final ShareClickListener parent;

	private final Dialog dialog;

	DialogShareActionListener(final ShareClickListener parent,
			final Dialog dialog) {
		super();
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onError(final Platform woChat, final int action,
			final Throwable t) {
		this.dialog.cancel();
		// 失败的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		message.what = 1;
		// arg1 carries the action code and obj the Throwable, so the handler can report what
		// failed.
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
		// On completion, arg1 holds the platformID argument and obj the result map.
		message.arg1 = platformID;
		message.obj = res;
		this.parent.activity.handler.sendMessage(message);
	}

	public void onCancel(final Platform woChat, final int action) {
		this.dialog.cancel();
		// 取消的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		// The cancel message sets only what; arg1 and obj keep the default values of a freshly
		// obtained message.
		message.what = 2;
		this.parent.activity.handler.sendMessage(message);
	}
}
