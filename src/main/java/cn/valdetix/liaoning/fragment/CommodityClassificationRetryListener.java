/*
 * Retry click handler that calls loadData on CommodityClassificationFragment again to repeat the
 * category request.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

class CommodityClassificationRetryListener implements View.OnClickListener {

    final CommodityClassificationFragment fragment;

    CommodityClassificationRetryListener(CommodityClassificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.loadData();
    }
}
