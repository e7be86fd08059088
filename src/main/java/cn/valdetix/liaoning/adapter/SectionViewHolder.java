package cn.valdetix.liaoning.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Caches one contact row's title, subtitle, divider and section-header views for reuse.
 */
class SectionViewHolder{

	final SectionedListAdapter owner;
	TextView titleText;
	TextView subtitleText;
	View divider;
	TextView sectionText;
	
	SectionViewHolder(SectionedListAdapter adapter){
		owner=adapter;
	}
	
}
