/*
 * Handles a tap on an address row. It stores that entry from the owner's addresses list as the
 * application's secondary page, then opens EditAdrActivity for a result under request code 16.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.UserProfile;

class AddressItemClickListener implements AdapterView.OnItemClickListener
{
    final ReceivingAdrActivity2 activity;

    AddressItemClickListener(ReceivingAdrActivity2 owner)
    {
        activity = owner;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The cast assumes that addresses holds UserProfile entries at the same positions as the
        // list rows.
        NWApplication.getInstance().setSecondaryPage((UserProfile) activity.addresses.get(position));
        Intent intent = new Intent(activity, EditAdrActivity.class);
        activity.startActivityForResult(intent, 16);
    }
}
