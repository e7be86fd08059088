/*
 * Shows the application's location tip dialog over the address screen on every click, building a
 * new dialog each time.
 */
package cn.valdetix.liaoning;

import android.view.View;

class AddressDialogClickListener2
  implements View.OnClickListener
{
  final AddressActivity activity;
  
  AddressDialogClickListener2(AddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NWApplication.getInstance().createLocationTipDialog(this.activity).show();
  }
}
