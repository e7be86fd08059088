/*
 * Click handler for one home-page ad image. On each click it looks up the BannerItem at its stored
 * position in the fragment's hotItems. Depending on the item's type, it opens either a goods
 * screen or a web screen and passes the item's target to it.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityWebActivity2;
import cn.valdetix.liaoning.model.BannerItem;

class AdItemClickListener implements View.OnClickListener {
	/**
	 * Index into fragment.hotItems, fixed when HomeAdLoadListener creates the view. It equals the
	 * list size just before that item was added.
	 */
	private final int position;

	final HomeAdLoadListener parent;

	AdItemClickListener(HomeAdLoadListener paramHomeAdLoadListener,
			int paramInt) {
		this.parent = paramHomeAdLoadListener;
		this.position = paramInt;
	}

	@Override
	public void onClick(View paramView) {
		// Tag "1" opens a goods page, tag "2" opens a web page
		if (((BannerItem) this.parent.fragment.hotItems.get(this.position)).getType()
				.equals("1")) {
			// An empty target starts nothing. So does a type other than "1" or "2".
			if (!((BannerItem) this.parent.fragment.hotItems.get(this.position))
					.getTarget().equals("")) {
				Intent localIntent2 = new Intent(
						this.parent.fragment.getActivity(),
						BuyerActivity.class);
				Bundle localBundle2 = new Bundle();
				localBundle2.putString(
						"goods_attr_id",
						((BannerItem) this.parent.fragment.hotItems
								.get(this.position)).getTarget());
				// The goods screen gets the target string itself as goods_attr_id, with type fixed
				// at 0.
				localBundle2.putInt("type", 0);
				localBundle2.putBoolean("showbtn", true);
				localIntent2.putExtra("goods", localBundle2);
				localIntent2.putExtra("from", 2);
				this.parent.fragment.startActivity(localIntent2);
			}
		} else if (((BannerItem) this.parent.fragment.hotItems.get(this.position))
				.getType().equals("2")) {
			if (!((BannerItem) this.parent.fragment.hotItems.get(this.position))
					.getTarget().equals("")) {
				Intent localIntent1 = new Intent(
						this.parent.fragment.getActivity(),
						CommodityWebActivity2.class);
				localIntent1.putExtra(
						"url",
						((BannerItem) this.parent.fragment.hotItems
								.get(this.position)).getTarget());
				localIntent1.putExtra("from", 2);
				this.parent.fragment.startActivity(localIntent1);
			}
		}

	}
}
