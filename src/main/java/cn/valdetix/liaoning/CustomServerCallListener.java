/*
 * Calls the number held in activity.serverName, which stays null until a successful response sets
 * it; while it is null a "暂未开通" toast is shown instead.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CustomServerCallListener implements View.OnClickListener {
	final CustomServerActivity activity;

	CustomServerCallListener(CustomServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.serverName != null) {
			// ACTION_CALL places the call directly and needs the CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.serverName));
			activity.startActivity(intent);
		} else {
			ToastUtil.makeToast(activity.getApplicationContext(), "暂未开通", Toast.LENGTH_SHORT).show();
		}
	}
}
