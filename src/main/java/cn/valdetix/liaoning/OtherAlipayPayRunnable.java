/*
 * Carries a signed order string to Alipay's blocking PayTask on a worker thread, then posts the
 * result to the activity's handler as what 1, the case PayResultHandler processes.
 */
package cn.valdetix.liaoning;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class OtherAlipayPayRunnable
  implements Runnable
{
  final OtherAlipayOrderListener owner;
  private final String payInfo;
  
  OtherAlipayPayRunnable(OtherAlipayOrderListener owner, String payInfo)
  {
    this.owner = owner;
    this.payInfo = payInfo;
  }
  
  @Override
  public void run()
  {
    String str = new PayTask(this.owner.activity).pay(this.payInfo, true);
    Message localMessage = new Message();
    localMessage.what = 1;
    localMessage.obj = str;
    this.owner.activity.handler.sendMessage(localMessage);
  }
}
