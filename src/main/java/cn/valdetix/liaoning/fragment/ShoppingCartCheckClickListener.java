/*
 * Toggles a cart goods row's check box on tap and writes the new state back to the goods model:
 * the removal flag in edit mode, the selection flag otherwise. In normal mode, checking a row is
 * refused with a toast when the first item in the application's item list has promotion type 2 or
 * 3, or when that list is not empty and the row's own type is 2 or 3. Unchecking is never blocked.
 * Every path ends by redrawing the whole list.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.ToastUtil;

class ShoppingCartCheckClickListener implements View.OnClickListener {
	private final CartItemViewHolder holder;
	final ShoppingCartAdapter adapter;
	private final int position;

	ShoppingCartCheckClickListener(ShoppingCartAdapter shoppingCartAdapter, CartItemViewHolder holder, int position) {
		adapter = shoppingCartAdapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Edit mode toggles freely, with no promotion rule.
		if (adapter.fragment.editMode) {
			holder.checkBox.toggle();
				// Unchecking any row clears the left select-all box; checking a row never sets it.
				if (!holder.checkBox.isChecked()) {
					adapter.fragment.leftSelectAll.setChecked(false);
				}
			adapter.fragment.cartItems.getGoods(position).setRemoved(holder.checkBox.isChecked());
		} else {
			if (!holder.checkBox.isChecked()) {
						// Group-buy and pre-sale goods cannot be settled together with others
						adapter.fragment.collectSelectedItems();
						// The rule is judged only on the first entry of the application's item
						// list, read after collectSelectedItems runs.
						if (NWApplication.getInstance().getItemList().size() > 0) {
							switch (((Product) NWApplication.getInstance().getItemList().get(0)).getPromotionType()) {
							case 2:
								ToastUtil.makeToast(adapter.fragment.getActivity(), "团购商品只能单独结算", Toast.LENGTH_SHORT).show();
								break;
							case 3:
								ToastUtil.makeToast(adapter.fragment.getActivity(), "预售商品只能单独结算", Toast.LENGTH_SHORT).show();
								break;
							default:
								// An ordinary selection still cannot take in a row of type 2 or 3.
								if (adapter.fragment.cartItems.getGoods(position).getPromotionType() == 2 || adapter.fragment.cartItems.getGoods(position).getPromotionType() == 3) {
									ToastUtil.makeToast(adapter.fragment.getActivity(), "团购商品和预售商品只能单独结算", Toast.LENGTH_SHORT).show();
								} else {
									holder.checkBox.toggle();
									adapter.fragment.cartItems.getGoods(position).setSelected(holder.checkBox.isChecked());
									NWApplication.getInstance().getCartFragment().updateTotal();
								}
								break;
							}
						} else {
							// With an empty list there is nothing to conflict with, so the row is
							// checked and the total is recomputed.
							holder.checkBox.toggle();
							adapter.fragment.cartItems.getGoods(position).setSelected(holder.checkBox.isChecked());
							NWApplication.getInstance().getCartFragment().updateTotal();
						}
			} else {
				// This branch runs when the box was already checked, so the toggle always unchecks
				// it, and the right select-all box is cleared too.
				holder.checkBox.toggle();
				adapter.fragment.cartItems.getGoods(position).setSelected(holder.checkBox.isChecked());
			    NWApplication.getInstance().getCartFragment().updateTotal();
				if (!holder.checkBox.isChecked()) {
					adapter.fragment.rightSelectAll.setChecked(false);
				}
			}
		}
		// Runs on every path, including refusals, so the boxes are redrawn from the model.
		adapter.fragment.cartAdapter.notifyDataSetChanged();
	}
}
