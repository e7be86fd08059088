/*
 * Switches the cart between checkout mode and edit mode on each click. It keeps fragment.editMode
 * in step with the toggle.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

/**
 * The edit toggle: edit mode swaps the checkout bar for the delete/follow bar, and the row boxes
 * then show the delete marks instead of the checkout selection.
 */
class ShoppingCartEditClickListener implements View.OnClickListener {
	final ShoppingCartFragment fragment;

	ShoppingCartEditClickListener(ShoppingCartFragment shoppingCartFragment) {
		fragment = shoppingCartFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.editToggle.toggle();
		// editMode is read back from the toggle after it flips, so the flag and the toggle stay
		// equal through this path.
		fragment.editMode = fragment.editToggle.isChecked();
		if (fragment.editMode) {
			fragment.normalBar.setVisibility(View.GONE);
			fragment.editBar.setVisibility(View.VISIBLE);
		} else {
			fragment.editBar.setVisibility(View.GONE);
			fragment.normalBar.setVisibility(View.VISIBLE);
		}
		// The refresh makes every row redraw its box for the new mode.
		fragment.cartAdapter.notifyDataSetChanged();
	}
}
