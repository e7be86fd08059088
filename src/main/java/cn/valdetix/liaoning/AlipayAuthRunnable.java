/*
 * Runs the Alipay authorization for a LoginActivity and posts the raw result string to that
 * activity's handler as a message with what 5. LoginHandler's case 5 parses that string and either
 * retries login by phone or shows a failure toast.
 */
package cn.valdetix.liaoning;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

class AlipayAuthRunnable implements Runnable {
	private final String authInfo;
	final LoginActivity activity;
	
	AlipayAuthRunnable(LoginActivity activity, String authInfo) {
		this.activity = activity;
		this.authInfo = authInfo;
	}

	@Override
	public void run() {
		/*
         * 构造AuthTask 对象
         */
        AuthTask authTask = new AuthTask(activity);
        /*
         * 调用授权接口，获取授权结果
         */
        String result = authTask.auth(authInfo, true);
        Message msg = new Message();
        msg.what = 5;
        msg.obj = result;
        activity.handler.sendMessage(msg);
	}
}
