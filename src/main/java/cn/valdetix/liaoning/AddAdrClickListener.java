/*
 * Opens AddAdrActivity from the owning ReceivingAdrActivity2 when clicked. It asks for a result
 * under request code 18, so the owner can react when the add screen returns.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class AddAdrClickListener implements View.OnClickListener
{
    final ReceivingAdrActivity2 activity;

    AddAdrClickListener(ReceivingAdrActivity2 owner)
    {
        activity = owner;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, AddAdrActivity.class);
        activity.startActivityForResult(intent, 18);
    }
}
