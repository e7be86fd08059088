package cn.valdetix.liaoning.adapter;

import android.widget.TextView;

/**
 * Caches one points row's TextViews so recycled rows skip findViewById.
 */
class PointsViewHolder {

	final PointsAdapter owner;
	TextView titleText;
	TextView pointsText;
	TextView dateText;
	
	PointsViewHolder(PointsAdapter adapter){
		owner=adapter;
	}
	
}
