/*
 * Adds the product at the stored index to the cart when a user id is saved, and otherwise opens
 * the login screen instead.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class SearchResultCartClickListener implements View.OnClickListener {
    private final int position;
    final SearchResultAdapter adapter;

    SearchResultCartClickListener(SearchResultAdapter searchresultadapter, int i) {
        adapter = searchresultadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Only a null uid sends the user to LoginActivity; an empty one still calls addToCart.
        if (NWApplication.getInstance().getPrefs().getUid() != null)
            adapter.activity.addToCart(position);
        else {
            Intent intent = new Intent(adapter.activity, cn.valdetix.liaoning.LoginActivity.class);
            adapter.activity.startActivity(intent);
        }
    }
}
