/*
 * Opens SearchActivity when clicked, building the intent from the host activity of
 * CommodityClassificationFragment2 and starting it through the fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.SearchActivity;

class CommoditySearchClickListener implements View.OnClickListener {

    final CommodityClassificationFragment2 fragment;

    CommoditySearchClickListener(CommodityClassificationFragment2 fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
		Intent i = new Intent(this.fragment.getActivity(), SearchActivity.class);
        this.fragment.startActivity(i);
	}

}
