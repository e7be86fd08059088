/*
 * Handles a tap on a product row's add-to-cart control. With a stored uid it asks the activity to
 * add that row's product; otherwise it opens the login screen instead.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class AddCartClickListener implements View.OnClickListener {
	final GroupBuyingAdapter adapter;
	private final int position;

	AddCartClickListener(GroupBuyingAdapter act, int pos) {
		adapter = act;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		if (NWApplication.getInstance().getPrefs().getUid() != null)
			adapter.activity.addToCart(position);
		else {
			Intent intent = new Intent(adapter.activity, LoginActivity.class);
			adapter.activity.startActivity(intent);
		}
	}
}
