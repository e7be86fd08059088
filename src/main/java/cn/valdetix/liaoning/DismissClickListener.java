/*
 * Hides BuyerActivity's specification popup on click, the same popup BackKeyListener closes on the
 * back key.
 */
package cn.valdetix.liaoning;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BuyerActivity activity;

    DismissClickListener(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.specPopup.dismiss();
    }
}
