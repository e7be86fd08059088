/*
 * Takes the signed order string from PayOrderListener and reaches the activity through that
 * listener's activity field.
 */
package cn.valdetix.liaoning;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

// Runs the Alipay payment off the UI thread and posts the result to the activity's handler
class PayRunnable implements Runnable {
    final PayOrderListener listener;
    private final String orderInfo;

    PayRunnable(PayOrderListener payOrderListener, String str) {
        listener = payOrderListener;
        orderInfo = str;
    }

    @Override
    public void run() {
        String pay = new PayTask(listener.activity).pay(orderInfo, true);
        Message message = new Message();
        // what = 1 tags the message so the activity's handler can recognise the payment result.
        // obj carries the raw string returned by pay.
        message.what = 1;
        message.obj = pay;
        listener.activity.handler.sendMessage(message);
    }
}
