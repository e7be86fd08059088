/*
 * Click handler that moves the address picker to its area column once area data exists, and
 * otherwise asks the user to pick a city first.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class AddressConfirmListener implements OnClickListener {
	final AddressActivity activity;
	
	AddressConfirmListener(AddressActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty areas list means no city has been chosen yet, so the columns stay as they are
		// and only the toast appears.
		if (activity.areas.size() != 0) {
			// 如果选中,就隐藏省份和城市列
			activity.areaView.select();
			activity.cityView.deselect();
			activity.provinceView.deselect();
			activity.provinceList.setVisibility(View.GONE);
			activity.cityList.setVisibility(View.GONE);
			activity.areaList.setVisibility(View.VISIBLE);
		} else {
			ToastUtil.makeToast(activity.getApplicationContext(), "请先选择城市",
					Toast.LENGTH_SHORT).show();
		}
	}

}
