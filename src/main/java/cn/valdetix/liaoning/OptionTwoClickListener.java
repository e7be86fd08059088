/*
 * Picks Alipay from the payment chooser: it clears the WeChat flag, sets the Alipay one, swaps in
 * the Alipay icon and closes the dialog, mirroring OptionOneClickListener.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class OptionTwoClickListener
  implements View.OnClickListener
{
  final DepositActivity_other activity;
  private final Dialog dialog;
  
  OptionTwoClickListener(DepositActivity_other activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.wechatSelected = false;
    this.activity.alipaySelected = true;
    this.activity.contactIcon.setBackgroundResource(R.drawable.pay_option_alipay);
    this.dialog.dismiss();
  }
}
