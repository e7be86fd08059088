/*
 * Filled once by EventListAdapter.getView and kept as the row's tag, so recycled rows skip the
 * view lookups; owner is only stored.
 */
package cn.valdetix.liaoning.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for one row of EventListAdapter.
 */
class EventViewHolder {

	final EventListAdapter owner;
	ImageView image;
	TextView title;
	TextView subtitle;
	TextView timeText;
	TextView stateText;

	EventViewHolder(EventListAdapter adapter) {
		owner = adapter;
	}
}
