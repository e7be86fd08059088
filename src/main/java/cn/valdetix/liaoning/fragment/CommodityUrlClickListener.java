/*
 * Opens CommodityWebActivity5 on each click and passes it the URL fixed at construction under the
 * "url" extra.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.CommodityWebActivity5;

class CommodityUrlClickListener implements View.OnClickListener {
    final HomeDataListener outer;
    /**
     * Set once per listener, so each view that gets one of these keeps its own address.
     */
    private final String url;

    CommodityUrlClickListener(HomeDataListener homeDataListener, String str) {
        this.outer = homeDataListener;
        this.url = str;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.outer.fragment.getActivity(), CommodityWebActivity5.class);
        intent.putExtra("url", this.url);
        this.outer.fragment.startActivity(intent);
    }
}
