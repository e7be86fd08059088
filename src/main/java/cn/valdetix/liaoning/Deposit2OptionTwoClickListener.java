/*
 * Chooses Alipay from the payment dialog. It clears useWxPay and sets useAlipay so only one flag
 * is true, shows the Alipay logo, then dismisses the dialog.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

class Deposit2OptionTwoClickListener implements View.OnClickListener {

    final DepositActivity_2 activity;
    private final Dialog dialog;

    Deposit2OptionTwoClickListener (final DepositActivity_2 activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.useWxPay = false;
        this.activity.useAlipay = true;
        this.activity.logoImage.setBackgroundResource(R.drawable.alipay_32);
        this.dialog.dismiss();
    }

}
