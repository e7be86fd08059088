/*
 * Flips AddAdrActivity's agreeCheck when the bound view is clicked, so a view other than the box
 * can toggle it.
 */
package cn.valdetix.liaoning;

import android.view.View;

class ToggleClickListener2 implements View.OnClickListener {
    final AddAdrActivity addrActivity;

    ToggleClickListener2(AddAdrActivity activity) {
        this.addrActivity = activity;
    }

    @Override
    public void onClick(View v) {
        addrActivity.agreeCheck.toggle();
    }
}
