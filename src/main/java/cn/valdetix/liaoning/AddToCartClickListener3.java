/*
 * Handles a tap on a row's buy button: if a uid is stored, the activity adds that row's item to
 * the cart; otherwise the login screen opens.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class AddToCartClickListener3 implements View.OnClickListener {

    /**
     * This is an index into activity.items, not a list position; the adapter passes it already
     * reduced by one for the header row.
     */
    private final int position;
    final LeadupGoodsAdapter adapter;

    AddToCartClickListener3(LeadupGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NWApplication.getInstance().getPrefs().getUid() != null) {
            adapter.activity.addToCart(position);
        } else {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            adapter.activity.startActivity(intent);
        }
    }

}
