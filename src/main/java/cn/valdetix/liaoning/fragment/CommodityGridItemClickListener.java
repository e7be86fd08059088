/*
 * Opens CommodityListActivity2 for the tapped grid cell. It passes the Property's level, which the
 * category response listener filled from cat_id, as the parent_cate_id extra.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.CommodityListActivity2;
import cn.valdetix.liaoning.model.Property;

class CommodityGridItemClickListener implements View.OnClickListener {

    final CommodityGridAdapter adapter;
    private final int position;

    CommodityGridItemClickListener(CommodityGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
    	Intent intent = new Intent(adapter.fragment.getActivity(), CommodityListActivity2.class);
		// The position is fixed when getView creates this listener, so it must still index the
		// same entry in items when the click arrives.
		intent.putExtra("parent_cate_id", ((Property) adapter.items.get(position)).getLevel());
        adapter.fragment.startActivity(intent);
    }

}
