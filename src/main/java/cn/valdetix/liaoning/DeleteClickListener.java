/*
 * Click handler for EditAdrActivity. It calls saveAddress when NetworkUtil reports a network type
 * other than 0, and otherwise shows a network-not-connected toast.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class DeleteClickListener implements OnClickListener {
	final EditAdrActivity activity;

	DeleteClickListener(EditAdrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
			activity.saveAddress();
		} else {
			ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}

	}
}
