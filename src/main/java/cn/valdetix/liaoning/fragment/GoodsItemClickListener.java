/*
 * Opens the commodity list for a tapped category entry. The section at fragment.position in the
 * app's order list supplies the item at the tapped row, whose level becomes cat_id and whose name
 * becomes title in a "Goods" bundle.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.CommodityListActivity;
import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.Property;
import cn.valdetix.liaoning.model.Section;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsFragment fragment;

	GoodsItemClickListener(GoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				CommodityListActivity.class);
		Bundle bundle = new Bundle();
		// Both lookups read the list at tap time, so the tapped position must index that section's
		// items.
		bundle.putInt(
				"cat_id",
				((Property) ((Section) NWApplication.getInstance().getOrderList().get(fragment.position)).getItems().get(position)).getLevel());
		bundle.putString(
				"title",
				((Property) ((Section) NWApplication.getInstance().getOrderList().get(fragment.position)).getItems().get(position)).getName());
		intent.putExtra("Goods", bundle);
		fragment.startActivity(intent);
	}
}
