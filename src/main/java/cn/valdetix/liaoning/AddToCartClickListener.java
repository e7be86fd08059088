/*
 * Handles a tap on a row's cart button: with a stored uid the activity adds that row's item to the
 * cart, and without one the login screen opens instead.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class AddToCartClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;

    private final int position;

    AddToCartClickListener(GoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null uid means nobody is logged in; the tap is not repeated after login, so the user
        // has to tap again.
        if (NWApplication.getInstance().getPrefs().getUid() != null) {
            adapter.activity.addToCart(position);
        } else {
            Intent intent = new Intent(adapter.activity,
                    LoginActivity.class);
            adapter.activity.startActivity(intent);
        }
    }
}
