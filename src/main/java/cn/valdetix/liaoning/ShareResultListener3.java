/*
 * Passes each share SDK outcome to the activity's handler as a message, which handleMessage then
 * processes on the handler's looper. What 0 is completion, with the action in arg1 and the result
 * map in obj. What 1 is an error, with the throwable in obj. What 2 is cancel, with nothing
 * attached.
 */
package cn.valdetix.liaoning;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 分享结果通知类
 */
class ShareResultListener3 implements PlatformActionListener {
	final ShareHandler owner;

	ShareResultListener3(ShareHandler shareHandler) {
		owner = shareHandler;
	}

	public void onCancel(Platform platform, int action) {
		Message message = owner.activity.handler.obtainMessage();
		message.what = 2;
		owner.activity.handler.sendMessage(message);
	}

	public void onComplete(Platform platform, int action,
			HashMap result) {
		Message message = owner.activity.handler.obtainMessage();
		message.what = 0;
		message.arg1 = action;
		message.obj = result;
		owner.activity.handler.sendMessage(message);
	}

	public void onError(Platform platform, int action,
			Throwable throwable) {
		Message message = owner.activity.handler.obtainMessage();
		message.what = 1;
		message.arg1 = action;
		message.obj = throwable;
		owner.activity.handler.sendMessage(message);
	}
}
