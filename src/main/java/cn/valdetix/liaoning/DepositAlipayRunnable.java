/*
 * Runs the blocking Alipay PayTask for a prepared pay string on a worker thread. It then posts the
 * result string as a what == 1 Message to the activity's handler, which delivers it on that
 * handler's thread.
 */
package cn.valdetix.liaoning;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class DepositAlipayRunnable implements Runnable {

    final DepositAlipayResponseListener owner;
    private final String payInfo;

    DepositAlipayRunnable (DepositAlipayResponseListener deposit, String payInfo) {
        this.owner = deposit;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(this.owner.activity);
        String result = alipay.pay(this.payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // A raw Message is used instead of Message.obtain; the what code 1 is what the handler
        // checks for.
        this.owner.activity.handler.sendMessage(msg);
    }

}
