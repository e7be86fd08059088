/*
 * Click handler whose only action is to have the fragment load the cart data again.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

class ShoppingCartClickListener implements View.OnClickListener {
	final ShoppingCartFragment fragment;

	ShoppingCartClickListener(ShoppingCartFragment shoppingCartFragment) {
		fragment = shoppingCartFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadCartData();
	}
}
