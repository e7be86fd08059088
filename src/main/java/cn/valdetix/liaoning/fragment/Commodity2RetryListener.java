/*
 * Click handler that calls loadData on CommodityClassificationFragment2 again to retry the
 * category load.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

class Commodity2RetryListener implements View.OnClickListener {

    final CommodityClassificationFragment2 fragment;

    Commodity2RetryListener(CommodityClassificationFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.loadData();
    }
}
