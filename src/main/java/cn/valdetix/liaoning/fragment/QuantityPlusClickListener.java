/*
 * Handles the plus button of a cart row. A typed-in number is validated and sent as the new
 * quantity; otherwise the shown number plus one is sent. Either way, the minus button is made
 * clickable again once the stored quantity exceeds 1.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;

class QuantityPlusClickListener implements View.OnClickListener {
	private final CartItemViewHolder holder;
	final ShoppingCartAdapter adapter;
	private final int position;

	QuantityPlusClickListener(ShoppingCartAdapter shoppingCartAdapter, CartItemViewHolder holder, int position) {
		adapter = shoppingCartAdapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A number typed in by hand is validated before it is sent
		if (holder.numberView.isEdited()) {
			// The typed value is sent as is, not incremented; the soft keyboard is hidden first
			// only when a view holds focus, because getCurrentFocus can return null.
			if (holder.numberView.getNumber() >= 1) {
				if (adapter.fragment.getActivity().getCurrentFocus() != null) {
					InputMethodManager manager = (InputMethodManager) adapter.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					manager.hideSoftInputFromWindow(adapter.fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				adapter.fragment.updateItem(position, holder.numberView.getNumber());
			} else if (holder.numberView.getNumber() == 0) {
				ToastUtil.makeToast(adapter.fragment.getActivity(), "商品数量不能小于1", Toast.LENGTH_SHORT).show();
			} else if (holder.numberView.getNumber() == -1) {
				ToastUtil.makeToast(adapter.fragment.getActivity(), "请输入商品数量", Toast.LENGTH_SHORT).show();
			}
		} else {
			// This path goes through the application's cart fragment rather than adapter.fragment;
			// a shown 2 sends 3.
			NWApplication.getInstance().getCartFragment().updateItem(position, holder.numberView.getNumber() + 1);
		}
		// The stored quantity is read right after the update request, so minus becomes clickable
		// only if that quantity already exceeds 1.
		if (adapter.fragment.cartItems.getGoods(position).getQuantity() > 1) {
			holder.numberView.getMinus().setClickable(true);
		}
	}
}
