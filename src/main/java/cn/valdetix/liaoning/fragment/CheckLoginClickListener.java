/*
 * Handles a tap on the add-to-cart view of an item row in the buy-now list, tied to the item index
 * captured when the row was bound.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.LoginActivity;
import cn.valdetix.liaoning.NWApplication;

class CheckLoginClickListener implements View.OnClickListener {
    final BuyNowPrepareAdapter adapter;
    private final int position;
    
    CheckLoginClickListener(final BuyNowPrepareAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final View v) {
        // A stored uid counts as logged in; without one the login screen opens and the item is not
        // added.
        if (NWApplication.getInstance().getPrefs().getUid() != null) {
            this.adapter.fragment.addToCart(position);
        }
        else {
            final Intent intent = new Intent(this.adapter.fragment.getActivity(), LoginActivity.class);
            this.adapter.fragment.startActivity(intent);
        }
    }
}
