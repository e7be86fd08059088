/*
 * Holds the container, icon and title views of one row, tied to the ServiceListAdapter passed to
 * its constructor.
 */
package cn.valdetix.liaoning.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {
	
	ImageTextViewHolder(ServiceListAdapter adapter) {
		this.adapter = adapter;
	}
	
	final ServiceListAdapter adapter;
	public FrameLayout container;
	public ImageView iconView;
	public TextView titleView;
}
