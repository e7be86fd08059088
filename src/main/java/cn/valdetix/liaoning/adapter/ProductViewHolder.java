/*
 * Filled once by ProductAdapter.getView when a row is inflated and stored as its tag; the adapter
 * field is set but never read here.
 */
package cn.valdetix.liaoning.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches an order goods row's views for ProductAdapter.
 */
class ProductViewHolder {

	ProductViewHolder(ProductAdapter adapter) {
		this.adapter = adapter;
	}

	final ProductAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView specView;
	TextView priceView;
	TextView countView;
}
