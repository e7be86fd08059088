/*
 * Handles taps on the receiving-address list. Tapping the entry that is already chosen opens
 * EditAdrActivity for a result with request code 16. Tapping any other entry moves the chosen flag
 * to it, refreshes the list and passes that entry to the application through setSecondaryPage.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.UserProfile;

class AddressItemClickListener3 implements AdapterView.OnItemClickListener {
    final ReceivingAdrActivity activity;

    AddressItemClickListener3(ReceivingAdrActivity receivingAdrActivity) {
        activity = receivingAdrActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        if (((UserProfile) activity.addresses.get(i)).isChosen()) {
            activity.startActivityForResult(new Intent(activity, EditAdrActivity.class), 16);
            return;
        }
        ((UserProfile) activity.addresses.get(activity.selectedPosition)).setChosen(false);
        ((UserProfile) activity.addresses.get(i)).setChosen(true);
        activity.adapter.notifyDataSetChanged();
        activity.selectedPosition = i;
        NWApplication.getInstance().setSecondaryPage((UserProfile) activity.addresses.get(activity.selectedPosition));
    }
}
