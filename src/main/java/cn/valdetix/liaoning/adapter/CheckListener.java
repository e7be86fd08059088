/*
 * Flips a product's selection flag when its row's check box in EditableCartAdapter is tapped.
 * Deselecting always succeeds. Selecting succeeds only while the selected quantity total stays
 * within cart.getMostGive(); otherwise a toast shows the limit. Each change calls
 * notifyDataSetChanged so the rows redraw.
 */
package cn.valdetix.liaoning.adapter;

import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.ToastUtil;

class CheckListener implements View.OnClickListener {

	CheckListener(EditableCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	final EditableCartAdapter adapter;
	private final int position;
	
	@Override
	public void onClick(View v) {
		if (((Product)adapter.cart.getGoodsList().get(position)).isSelected()) {
			((Product)adapter.cart.getGoodsList().get(position)).setSelected(!((Product)adapter.cart.getGoodsList().get(position)).isSelected());
			adapter.notifyDataSetChanged();
		} else {
			// selecting is only allowed while the selected total stays within the cart's limit
			int selected_product_count = adapter.getSelectedCount();
			// Example: with a limit of 5 and a selected total of 3, a product of quantity 2 can be
			// selected (5 ≤ 5), but one of quantity 3 is rejected (6 > 5).
			if(selected_product_count+ ((Product)adapter.cart.getGoodsList().get(position)).getQuantity() <= adapter.cart.getMostGive())
			{
				((Product)adapter.cart.getGoodsList().get(position)).setSelected(!((Product)adapter.cart.getGoodsList().get(position)).isSelected());
				adapter.notifyDataSetChanged();
			}
			else
			{
				ToastUtil.makeToast(adapter.context, "最多选择" + adapter.cart.getMostGive() + "件",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
