/*
 * Caches a comment row's title, image and button views, sizes them once when the row is inflated,
 * and stores itself as the row's tag for CommentAdapter to reuse.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder {
	final CommentAdapter adapter;
	ImageView imageView;
	TextView commentView;
	TextView titleView;

	public CommentViewHolder(CommentAdapter commentadapter, View view) {
		LinearLayout.LayoutParams layoutparams;

		adapter = commentadapter;
		titleView = (TextView) view.findViewById(R.id.name);
		imageView = (ImageView) view.findViewById(R.id.pic);
		layoutparams = NWApplication.getInstance().createLinearLayoutParams(
				160, 160);
		// Gravity value 16 is Gravity.CENTER_VERTICAL, so the 160 by 160 image sits vertically
		// centred in its row.
		layoutparams.gravity = 16;
		imageView.setLayoutParams(layoutparams);
		commentView = (TextView) view.findViewById(R.id.btn_add);
		layoutparams = NWApplication.getInstance().createLinearLayoutParams(
				200, 65);
		// Gravity value 5 is Gravity.RIGHT, which puts the 200 by 65 button at the row's end.
		layoutparams.gravity = 5;
		commentView.setLayoutParams(layoutparams);
		view.setTag(this);
	}
}
