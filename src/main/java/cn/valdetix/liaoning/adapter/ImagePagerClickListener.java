/*
 * One instance is bound to each banner page's position. On a tap it reads that BannerItem from the
 * adapter's images list and starts the matching activity through the adapter's context, always
 * passing from = 2.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityWebActivity2;
import cn.valdetix.liaoning.model.BannerItem;

/**
 * Tap on a home banner page: tag "1" opens the goods (value = goods_attr_id), tag "2" the article
 * (value = article id, which CommodityWebActivity2 takes as "url"), as the home page's other
 * pictures do.
 */
class ImagePagerClickListener implements View.OnClickListener {

	final ImagePagerAdapter3 adapter;
	private final int position;

	ImagePagerClickListener(ImagePagerAdapter3 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		BannerItem item = (BannerItem) adapter.images.get(position);
		// An empty target marks a page without a link, so the tap is ignored.
		if (item.getTarget().equals("")) {
			return;
		}
		// Types other than "1" and "2" are ignored too. BuyerActivity gets its arguments packed in
		// a "goods" Bundle, with type 0 and showbtn true, while the web page gets the target
		// directly as its "url" extra.
		if (item.getType().equals("1")) {
			Intent intent = new Intent(adapter.context, BuyerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("goods_attr_id", item.getTarget());
			bundle.putInt("type", 0);
			bundle.putBoolean("showbtn", true);
			intent.putExtra("goods", bundle);
			intent.putExtra("from", 2);
			adapter.context.startActivity(intent);
		} else if (item.getType().equals("2")) {
			Intent intent = new Intent(adapter.context, CommodityWebActivity2.class);
			intent.putExtra("url", item.getTarget());
			intent.putExtra("from", 2);
			adapter.context.startActivity(intent);
		}
	}
}
