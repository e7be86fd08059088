/*
 * Finishes the deposit activity when the bound view is clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class DepositCloseClickListener implements View.OnClickListener {

    final DepositActivity activity;

    DepositCloseClickListener (final DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
