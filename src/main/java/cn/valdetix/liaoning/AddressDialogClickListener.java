/*
 * Shows the location tip dialog built by NWApplication for the given AddressActivity on every
 * click; a new dialog is created and shown each time.
 */
package cn.valdetix.liaoning;

import android.view.View;

class AddressDialogClickListener implements View.OnClickListener {

    final AddressActivity activity;

    AddressDialogClickListener (final AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NWApplication.getInstance().createLocationTipDialog(this.activity).show();
    }

}
