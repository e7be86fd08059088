/*
 * Caches the child views of one editable cart row, including the plus and minus containers that
 * receive click listeners, so EditableCartAdapter looks them up only on inflation.
 */
package cn.valdetix.liaoning.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.CheckedImageView;

class EditableCartViewHolder {
	
	EditableCartViewHolder(EditableCartAdapter adapter) {
		this.adapter = adapter;
	}
	
	final EditableCartAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView priceView;
	TextView multiplierView;
	LinearLayout infoContainer;
	CheckedImageView checkBox;
	ImageView minusIcon;
	ImageView plusIcon;
	TextView countView;
	LinearLayout plusButton, minusButton;
	
}
