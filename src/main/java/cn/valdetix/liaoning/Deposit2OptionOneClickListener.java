/*
 * Chooses WeChat Pay from the payment dialog. It sets useWxPay and clears useAlipay so only one
 * flag is true, shows the WeChat logo, then dismisses the dialog.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class Deposit2OptionOneClickListener implements View.OnClickListener {

    final DepositActivity_2 activity;
    private final Dialog dialog;

    Deposit2OptionOneClickListener (final DepositActivity_2 activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.useWxPay = true;
        this.activity.useAlipay = false;
        this.activity.logoImage.setBackgroundResource(R.drawable.wxpay_32);
        this.dialog.dismiss();
    }

}
