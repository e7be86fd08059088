package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

/**
 * Cart button click handler. Sets pendingCartOpen on the main activity and starts
 * MainActivity with FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
 */
class CartButtonListener implements View.OnClickListener {
    final CommodityListActivity2 activity;

    CartButtonListener(CommodityListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before starting, so MainActivity can switch to the cart when it is
        // brought forward.
        NWApplication.getInstance().getMainActivity().pendingCartOpen = true;
        Intent intent = new Intent(activity, MainActivity.class);
        // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP (0x14000000).
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
