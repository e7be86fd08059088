/*
 * Opens the target of one home-page banner when its image is tapped. The listener stores the index
 * the item had in the fragment's hotItems list and reads that entry again at click time, so the
 * list must still hold the item at that index. Type "1" opens the buyer screen with the target as
 * goods_attr_id, and type "2" opens a web page with the target as its URL.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityWebActivity2;

class HomePageItemClickListener implements View.OnClickListener {
    /**
     * Index into fragment.hotItems. It is fixed when the banner image view is created and never
     * changes.
     */
    private final int position;
    final HomePageResponseListener listener;

    HomePageItemClickListener(HomePageResponseListener responseListener, int itemPosition) {
        super();
        listener = responseListener;
        position = itemPosition;
    }

    @Override
    public void onClick(android.view.View view) {
        if (((cn.valdetix.liaoning.model.BannerItem) this.listener.fragment.hotItems.get(position)).getType().equals("1")) {
            // An empty target does nothing for either type. Any type other than "1" or "2" also
            // falls through without starting anything.
            if (!((cn.valdetix.liaoning.model.BannerItem) this.listener.fragment.hotItems.get(position)).getTarget().equals("")) {
                android.content.Intent intent = new android.content.Intent(this.listener.fragment.getActivity(), BuyerActivity.class);
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("goods_attr_id", ((cn.valdetix.liaoning.model.BannerItem) this.listener.fragment.hotItems.get(position)).getTarget());
                bundle.putInt("type", 0);
                bundle.putBoolean("showbtn", true);
                intent.putExtra("goods", bundle);
                // The from extra is 2 for both launches from this listener.
                intent.putExtra("from", 2);
                this.listener.fragment.startActivity(intent);
                return;
            }
        } else {
            if (((cn.valdetix.liaoning.model.BannerItem) this.listener.fragment.hotItems.get(position)).getType().equals("2")) {
                if (!((cn.valdetix.liaoning.model.BannerItem) this.listener.fragment.hotItems.get(position)).getTarget().equals("")) {
                    android.content.Intent intent = new android.content.Intent(this.listener.fragment.getActivity(), CommodityWebActivity2.class);
                    intent.putExtra("url", ((cn.valdetix.liaoning.model.BannerItem) this.listener.fragment.hotItems.get(position)).getTarget());
                    intent.putExtra("from", 2);
                    this.listener.fragment.startActivity(intent);
                }
            }

            return;
        }

    }
}
