/*
 * Click handler for the banner image built by BuyNowPrepareAdapter. It reads bannerLink from the
 * adapter's fragment at tap time, so a link set after the row was drawn still takes effect. It
 * starts CommodityWebActivity5 with the link as url and from set to 4.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.CommodityWebActivity5;

/**
 * Opens the banner's target page only when bannerLink is set; otherwise the tap does nothing.
 */
class BannerClickListener implements View.OnClickListener {
    final BuyNowPrepareAdapter adapter;
    
    BannerClickListener(final BuyNowPrepareAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v) {
        if (this.adapter.fragment.bannerLink != null) {
            final Intent intent = new Intent(this.adapter.fragment.getActivity(), CommodityWebActivity5.class);
            intent.putExtra("from", 4);
            intent.putExtra("url", this.adapter.fragment.bannerLink);
            this.adapter.fragment.startActivity(intent);
        }
    }
}
