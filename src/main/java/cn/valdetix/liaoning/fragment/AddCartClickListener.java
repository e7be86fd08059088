/*
 * Handles a tap on a search result's add-to-cart button. With no stored user id it opens the login
 * screen; otherwise it asks the owning fragment to add the item at the row position captured when
 * the listener was bound.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.LoginActivity;
import cn.valdetix.liaoning.NWApplication;

class AddCartClickListener implements View.OnClickListener {
	private final int position;
	final SearchResultAdapter adapter;

	AddCartClickListener(SearchResultAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String uid = NWApplication.getInstance().getPrefs().getUid();
		if (uid == null) {
			Intent intent = new Intent(adapter.fragment.getActivity(),
					LoginActivity.class);
			adapter.fragment.startActivity(intent);
		} else {
			adapter.fragment.addToCart(position);
		}
	}
}
