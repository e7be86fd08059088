/*
 * Banner tap handler that starts CommodityWebActivity5 from the application context with from=4
 * and the link held in the activity's title. Nothing happens until the list reply has set title.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class BannerWebClickListener implements View.OnClickListener {
	final GroupBuyingAdapter adapter;

	BannerWebClickListener(GroupBuyingAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		if (adapter.activity.title != null) {
			Intent intent = new Intent(
					adapter.activity.getApplicationContext(),
					CommodityWebActivity5.class);
			intent.putExtra("from", 4);
			intent.putExtra("url", adapter.activity.title);
			adapter.activity.startActivity(intent);
		}
	}
}
