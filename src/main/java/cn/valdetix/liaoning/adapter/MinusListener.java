/*
 * Lowers a product's quantity by one when its row's minus button in EditableCartAdapter is tapped,
 * then redraws the list; the selection flag is left unchanged.
 */
package cn.valdetix.liaoning.adapter;

import android.view.View;

import cn.valdetix.liaoning.model.Product;

class MinusListener implements View.OnClickListener {


	MinusListener(EditableCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final EditableCartAdapter adapter;
	private final int position;

	@Override
	public void onClick(View v) {
		// At quantity 0 the tap does nothing, so this listener never takes the quantity below
		// zero.
		if(((Product)adapter.cart.getGoodsList().get(position)).getQuantity()>0)
		{
			((Product)adapter.cart.getGoodsList().get(position)).setQuantity((((Product)adapter.cart.getGoodsList().get(position)).getQuantity()-1));
			adapter.notifyDataSetChanged();
		}
	}
}
