package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

/**
 * Add-to-cart button click listener inside GoodsListAdapter. If the user is logged
 * in, calls activity.addToCart(position); otherwise starts LoginActivity.
 */
class AddToCartClickListener2 implements View.OnClickListener {
    final GoodsListAdapter adapter;
    private final int position;

    AddToCartClickListener2(GoodsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A non-null uid counts as logged in; the same check decides whether GoodsListRequest2
        // includes uid.
        if (NWApplication.getInstance().getPrefs().getUid() != null) {
            adapter.activity.addToCart(position);
        } else {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            adapter.activity.startActivity(intent);
        }
    }
}
