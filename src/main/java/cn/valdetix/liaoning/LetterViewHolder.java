/*
 * Caches the child views of one list_item_letter row, so LetterListAdapter can rebind recycled
 * rows without calling findViewById again.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.CheckedImageView;
import cn.valdetix.liaoning.customview.RoundAngleImageView;

class LetterViewHolder {
	CheckedImageView checkBox;
	RoundAngleImageView thumbnail;
	TextView titleText;
	TextView summaryText;
	TextView statusText;
	TextView dateText;
	final LetterListAdapter adapter;
	
	/*
	 * 构造函数
	 * @param view
	 */
	public LetterViewHolder(LetterListAdapter adapter, View view) {
		this.adapter = adapter;
		checkBox = (CheckedImageView)view.findViewById(R.id.ckb);
		// Starts unchecked; getView sets the real checked state on every bind anyway.
		checkBox.setChecked(false);
		thumbnail = (RoundAngleImageView)view.findViewById(R.id.thumbnail);
		titleText = (TextView)view.findViewById(R.id.title);
		summaryText = (TextView)view.findViewById(R.id.summary);
		statusText = (TextView)view.findViewById(R.id.status);
		dateText = (TextView)view.findViewById(R.id.date);
		// Storing the holder as the view's tag is what lets getView recover it from convertView.
		view.setTag(this);
	}

}
