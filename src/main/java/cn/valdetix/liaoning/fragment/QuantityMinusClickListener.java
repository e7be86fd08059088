/*
 * Handles the minus button of a cart row's number view by asking the cart fragment to set the item
 * at the bound position to one less than the shown number.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;

class QuantityMinusClickListener implements View.OnClickListener {
	private final CartItemViewHolder holder;
	final ShoppingCartAdapter adapter;
	private final int position;

	QuantityMinusClickListener(ShoppingCartAdapter shoppingCartAdapter, CartItemViewHolder holder, int position) {
		adapter = shoppingCartAdapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A typed-in number becomes the base for the step instead of the stored quantity.
		if (holder.numberView.isEdited()) {
			// Only values of 2 or more are decremented; 0 and 1 get the 'quantity cannot be below
			// 1' toast, and -1 gets a toast asking for a quantity.
			if (holder.numberView.getNumber() > 1) {
				adapter.fragment.updateItem(position, holder.numberView.getNumber() - 1);
			} else if (holder.numberView.getNumber() == 0 || holder.numberView.getNumber() == 1) {
				ToastUtil.makeToast(adapter.fragment.getActivity(), "商品数量不能小于1", Toast.LENGTH_SHORT).show();
			} else if (holder.numberView.getNumber() == -1) {
				ToastUtil.makeToast(adapter.fragment.getActivity(), "请输入商品数量", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Without typing, the stored quantity guards the step, so a quantity of 1 is silently
			// left alone; with quantity 3 and 3 shown, updateItem receives 2.
			if (adapter.fragment.cartItems.getGoods(position).getQuantity() > 1) {
				NWApplication.getInstance().getCartFragment().updateItem(position, holder.numberView.getNumber() - 1);
			}
		}
	}
}
