/*
 * Tab click handler that highlights tab 1 and shows the fragment tagged
 * CommodityClassificationFragment2 in MainActivity.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
	final MainActivity  activity;
	
	CategoryClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.updateTabSelection(1);
		activity.switchFragment("CommodityClassificationFragment2", 1);
	}

}
