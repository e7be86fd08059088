package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.valdetix.liaoning.util.AlipayResult2;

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
      if (TextUtils.equals(resultStatus, "9000"))
      {
        ToastUtil.makeToast(this.activity, "支付成功", 0).show();
        NWApplication.getInstance().getMainActivity().pendingMineOpen = true;
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.setFlags(335544320);
        this.activity.startActivity(intent);
        this.activity.finish();
        break;
      }
      if (TextUtils.equals(resultStatus, "8000"))
      {
        ToastUtil.makeToast(this.activity, "支付结果确认中", 0).show();
        break;
      }
      ToastUtil.makeToast(this.activity, "支付失败", 0).show();
      break;
    default:
      break;
    }
  }
}
