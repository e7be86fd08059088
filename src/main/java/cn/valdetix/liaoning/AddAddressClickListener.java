/*
 * Starts AddAdrActivity for a result on click, with request code 18, so the receiving-address
 * screen can tell this result apart from others.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final ReceivingAdrActivity activity;

    AddAddressClickListener(ReceivingAdrActivity receivingAdrActivity) {
        activity = receivingAdrActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, AddAdrActivity.class), 18);
    }
}
