/*
 * Opens CommodityWebActivity for a tapped row, passing the row's KeyValue value as the URL and its
 * key as the title.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.KeyValue;

class CustomServerItemClickListener implements AdapterView.OnItemClickListener {
	final CustomServerActivity activity;

	CustomServerItemClickListener(CustomServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent helpIntent = new Intent(activity, CommodityWebActivity.class);
		// position indexes serverList directly, so the adapter's rows must be in the same order as
		// that list.
		helpIntent.putExtra("url", ((KeyValue) activity.serverList.get(position)).getValue());
		helpIntent.putExtra("title", ((KeyValue) activity.serverList.get(position)).getKey());
		activity.startActivity(helpIntent);
	}
}
