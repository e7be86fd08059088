/*
 * Caches the four views of one list row so that ForetasteAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package cn.valdetix.liaoning;

import android.widget.ImageView;
import android.widget.TextView;

class ForetasteViewHolder {

	ImageView image;

	TextView title;

	TextView subtitle;

	TextView timeText;

	final ForetasteAdapter adapter;

	ForetasteViewHolder(ForetasteAdapter foretasteAdapter) {
		this.adapter = foretasteAdapter;
	}
}
