/*
 * Turns the Alipay result posted by the pay runnable into user feedback on the handler's thread.
 * Message what 1 carries the raw result string, which AlipayResult2 parses into a status code.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.valdetix.liaoning.util.AlipayResult2;
import android.widget.Toast;

class PayResultHandler
  extends Handler
{
  final DepositActivity_other activity;
  
  PayResultHandler(DepositActivity_other activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      AlipayResult2 payResult = new AlipayResult2((String)message.obj);
      payResult.getResult();
      String resultStatus = payResult.getResultStatus();
      // 9000 is the success path: it sets pendingMineOpen on the main activity, brings
      // MainActivity forward with CLEAR_TOP so screens above it close, and finishes this one.
      if (TextUtils.equals(resultStatus, "9000"))
      {
        ToastUtil.makeToast(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
        NWApplication.getInstance().getMainActivity().pendingMineOpen = true;
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
        break;
      }
      // 8000 only reports that the result is being confirmed and leaves the screen open.
      if (TextUtils.equals(resultStatus, "8000"))
      {
        ToastUtil.makeToast(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
        break;
      }
      // Any other status, including a null one, is shown as failure, and the screen stays open for
      // another try.
      ToastUtil.makeToast(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
      break;
    default:
      break;
    }
  }
}
