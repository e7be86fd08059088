/*
 * Picks WeChat as the payment method from the chooser dialog: it sets the two flags so exactly one
 * is true, shows the WeChat icon and closes the dialog.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class OptionOneClickListener
  implements View.OnClickListener
{
  final DepositActivity_other activity;
  private final Dialog dialog;
  
  OptionOneClickListener(DepositActivity_other activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.wechatSelected = true;
    this.activity.alipaySelected = false;
    this.activity.contactIcon.setBackgroundResource(R.drawable.pay_option_wechat);
    this.dialog.dismiss();
  }
}
