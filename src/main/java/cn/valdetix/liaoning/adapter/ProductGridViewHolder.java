/*
 * Caches the container, image and three text views of one product cell, so ProductGridAdapter
 * looks them up only when the cell is inflated.
 */
package cn.valdetix.liaoning.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProductGridViewHolder {
	
	ProductGridViewHolder(ProductGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	final ProductGridAdapter adapter;
	LinearLayout container;
	ImageView imageView;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;

}
