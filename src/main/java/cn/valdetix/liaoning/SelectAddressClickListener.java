/*
 * Confirms the address choice. If the owner has any addresses, it stores the one at
 * selectedPosition as the secondary page and reports RESULT_OK. It always closes the activity.
 */
package cn.valdetix.liaoning;

import android.view.View;

import cn.valdetix.liaoning.model.UserProfile;
import android.app.Activity;

class SelectAddressClickListener implements View.OnClickListener
{
    final ReceivingAdrActivity2 activity;

    SelectAddressClickListener(ReceivingAdrActivity2 owner)
    {
        activity = owner;
    }

    public void onClick(View view)
    {
        if (activity.addresses.size() > 0)
        {
            NWApplication.getInstance().setSecondaryPage((UserProfile) activity.addresses.get(activity.selectedPosition));
            activity.setResult(Activity.RESULT_OK);
        }
        // With an empty list no result is set, so the caller receives the default cancelled
        // result.
        activity.finish();
    }
}
