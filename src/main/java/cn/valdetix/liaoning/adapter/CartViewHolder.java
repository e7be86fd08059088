/*
 * Caches the child views of one cartview row, so CartAdapter finds them only at inflation and
 * reuses them when the row is recycled.
 */
package cn.valdetix.liaoning.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.CheckedImageView;

class CartViewHolder {
	
	CartViewHolder(CartAdapter adapter) {
		this.adapter = adapter;
	}
	
	final CartAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView priceView;
	TextView multiplierView;
	LinearLayout infoContainer;
	CheckedImageView checkBox;
	ImageView minusIcon;
	ImageView plusIcon;
	TextView countView;
	
}
