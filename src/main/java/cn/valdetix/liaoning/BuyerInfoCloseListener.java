/*
 * Closes BuyerInfoActivity when its close view is clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class BuyerInfoCloseListener implements View.OnClickListener {

    final BuyerInfoActivity activity;

    BuyerInfoCloseListener(BuyerInfoActivity paramBuyerInfoActivity)
    {
        this.activity = paramBuyerInfoActivity;
    }

    public void onClick(View paramView)
    {
        this.activity.finish();
    }
}
