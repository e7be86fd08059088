/*
 * Opens ForetasteDetailActivity for the tapped row. It passes the item's te_id, which
 * ForetasteListListener stored in the profile's phone field, as the te_id extra.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ForetasteItemClickListener implements AdapterView.OnItemClickListener {

	final ForetasteActivity activity;

	ForetasteItemClickListener(ForetasteActivity foretasteActivity) {
		this.activity = foretasteActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ForetasteDetailActivity.class);
		intent.putExtra("te_id", activity.items.get(position).getPhone());
		activity.startActivity(intent);
	}
}
