/*
 * Click handler on the add-address screen that opens AddressActivity for a result. The reply comes
 * back to AddAdrActivity's onActivityResult with request code 14.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class OpenAddressClickListener implements View.OnClickListener{
    final AddAdrActivity activity;
    OpenAddressClickListener(AddAdrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressActivity.class);
        activity.startActivityForResult(intent, 14);
    }
}
