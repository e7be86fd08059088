/*
 * When the banner is tapped, opens CommodityWebActivity5 with from=5 and the activity's title as
 * the url. It does nothing while title is still null.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class BannerDetailClickListener implements View.OnClickListener {
	final GroupBuyingAdapter adapter;

	BannerDetailClickListener(GroupBuyingAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		if (adapter.activity.title != null) {
			Intent i = new Intent(adapter.activity,
					CommodityWebActivity5.class);
			i.putExtra("from", 5);
			i.putExtra("url", adapter.activity.title);
			adapter.activity.startActivity(i);
		}
	}
}
