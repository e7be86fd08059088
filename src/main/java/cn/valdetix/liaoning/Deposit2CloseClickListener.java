/*
 * Finishes the deposit activity when the bound view is clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class Deposit2CloseClickListener implements View.OnClickListener {

    final DepositActivity_2 activity;

    Deposit2CloseClickListener (final DepositActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
