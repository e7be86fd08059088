/*
 * Handles a tap on an entry in the activity's areas list. When the network check returns a nonzero
 * type, it sends the stored province and city plus the tapped area back to the caller as an OK
 * result and closes the activity. Otherwise it shows a short toast and the activity stays open.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import cn.valdetix.liaoning.model.ContactInfo;
import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class AddressItemClickListener2 implements AdapterView.OnItemClickListener {
	final AddressActivity activity;
	AddressItemClickListener2(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A network type of 0 is treated as offline and only shows the toast. Any other value lets
		// the selection go through.
		int netype = NetworkUtil.getNetworkType(activity.getApplicationContext());
		if (netype != 0) {
			// When the stored province is an empty string, province and provinceid go back as
			// empty strings instead of the stored values. City and area are filled the same way in
			// both branches, and setResult runs before finish so the caller receives these extras.
			if(NWApplication.getInstance().getPrefs().getProvince().equals("")){
				Intent intent = new Intent();
				intent.putExtra("province", "");
				intent.putExtra("provinceid", "");
				intent.putExtra("city", NWApplication.getInstance().getPrefs().getCity());
				intent.putExtra("cityid", NWApplication.getInstance().getPrefs().getCityId());
				intent.putExtra("area", ((ContactInfo) activity.areas.get(position)).getName());
				intent.putExtra("areaid", ((ContactInfo) activity.areas.get(position)).getAddress());
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}else{
				Intent intent = new Intent();
				intent.putExtra("province", NWApplication.getInstance().getPrefs().getProvince());
				intent.putExtra("provinceid", NWApplication.getInstance().getPrefs().getProvinceId());
				intent.putExtra("city", NWApplication.getInstance().getPrefs().getCity());
				intent.putExtra("cityid", NWApplication.getInstance().getPrefs().getCityId());
				intent.putExtra("area", ((ContactInfo) activity.areas.get(position)).getName());
				intent.putExtra("areaid", ((ContactInfo) activity.areas.get(position)).getAddress());
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		} else {
			ToastUtil.makeToast(
					activity.getApplicationContext(),
					"网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
}
