/*
 * Raises a product's quantity by one when its row's plus button in EditableCartAdapter is tapped.
 * An unselected product grows without any check, because only selected quantities count toward
 * cart.getMostGive(). A selected product grows only while the selected total stays within that
 * limit; otherwise a toast shows the current selected total.
 */
package cn.valdetix.liaoning.adapter;

import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.ToastUtil;

class PlusListener implements View.OnClickListener {

	
	PlusListener(EditableCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	final EditableCartAdapter adapter;
	private final int position;
	
	@Override
	public void onClick(View v) {
		if(((Product)adapter.cart.getGoodsList().get(position)).isSelected()){
			// A selected product counts toward the limit, so the new total must stay at or below
			// cart.getMostGive().
			if(adapter.getSelectedCount()+1<=adapter.cart.getMostGive())
			{
				((Product)adapter.cart.getGoodsList().get(position)).setQuantity((((Product)adapter.cart.getGoodsList().get(position)).getQuantity()+1));
				adapter.notifyDataSetChanged();
			}
			else
			{
				// Example: with a limit of 5 and 5 already selected, 5 + 1 = 6 > 5, so the
				// quantity stays the same and the toast shows 5.
				ToastUtil.makeToast(adapter.context, "已选择" + adapter.getSelectedCount() + "件",
						Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			((Product)adapter.cart.getGoodsList().get(position)).setQuantity((((Product)adapter.cart.getGoodsList().get(position)).getQuantity()+1));
			adapter.notifyDataSetChanged();
		}
	}
}
