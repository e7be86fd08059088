/*
 * Caches the layout and image views of one grid cell so getView can skip findViewById for recycled
 * cells.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

class CommodityGridViewHolder {

    final CommodityGridAdapter adapter;
	LinearLayout layout;
	ImageView image;

    CommodityGridViewHolder(CommodityGridAdapter adapter) {
        this.adapter = adapter;
    }
}
