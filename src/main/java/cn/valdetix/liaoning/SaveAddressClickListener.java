/*
 * Checks the new-address form before submitting it. Name, detail address and phone must be
 * non-empty, and they are checked in that order, so only the first empty field is reported as a
 * toast.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class SaveAddressClickListener implements View.OnClickListener {
    final AddAdrActivity activity;

    SaveAddressClickListener(AddAdrActivity addadractivity) {
        activity = addadractivity;
    }

    public void onClick(View view) {
        if (activity.nameInput.getText().toString().isEmpty()) {
            ToastUtil.makeToast(activity.getApplicationContext(), "请填写收货人", Toast.LENGTH_SHORT).show();
        } else if (activity.detailInput.getText().toString().isEmpty()) {
            ToastUtil.makeToast(activity.getApplicationContext(), "请填写详细地址", Toast.LENGTH_SHORT).show();
        } else if (activity.phoneInput.getText().toString().isEmpty()) {
            ToastUtil.makeToast(activity.getApplicationContext(), "请填写手机号码", Toast.LENGTH_SHORT).show();
        } else if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
            if (activity.agreeCheck.isChecked()) {
                activity.requestType = 1;
            } else {
                activity.requestType = 0;
            }
            activity.submitAddress();
        } else {
            ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
        }
    }
}
