/*
 * Receives QZone share results for QZoneShareClickListener2. In every outcome it cancels the share
 * dialog and posts a message to the bargain activity's handler, with what 0 for completion, 1 for
 * error and 2 for cancel.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class QZoneActionListener implements PlatformActionListener {
	final QZoneShareClickListener2 parent;

	private final Dialog dialog;

	QZoneActionListener(final QZoneShareClickListener2 parent,
			final Dialog dialog) {
		super();
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onError(final Platform woChat, final int action,
			final Throwable t) {
		// The dialog is cancelled first in each callback, so it is gone before the handler sees
		// the result.
		this.dialog.cancel();
		// 失败的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		message.what = 1;
		message.arg1 = action;
		// arg1 and obj carry the action code and the Throwable, so the handler can describe the
		// failure.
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
		// On success, arg1 is the platformID argument and obj the result map.
		message.obj = res;
		this.parent.activity.handler.sendMessage(message);
	}

	public void onCancel(final Platform woChat, final int action) {
		this.dialog.cancel();
		// 取消的通知
		final Message message = this.parent.activity.handler.obtainMessage();
		message.what = 2;
		// The cancel message sets only what; its other fields keep the obtained message's
		// defaults.
		this.parent.activity.handler.sendMessage(message);
	}
}
