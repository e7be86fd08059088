/*
 * Click listener for a ShoppingCartAdapter that takes no action when tapped; the stored adapter
 * reference is not read here.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    
    CancelClickListener(final ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v) {
        // intentionally does nothing
    }
}
