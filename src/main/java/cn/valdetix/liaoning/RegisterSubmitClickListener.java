/*
 * Validates the phone number on the first registration screen. When a network is present, it
 * stores the number in activity.phone and asks the activity to request a verification code.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class RegisterSubmitClickListener implements OnClickListener{
	final RegisterActivity activity;
	
	RegisterSubmitClickListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		if(activity.phoneEdit.getText().toString().length() > 0){
			if(!NetworkUtil.isValidPhone(activity.phoneEdit.getText().toString())){
				ToastUtil.makeToast(activity.getApplicationContext(), "手机号输入有误！", Toast.LENGTH_SHORT).show();
				return;
			}
		}else{
			ToastUtil.makeToast(activity.getApplicationContext(), "手机号不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		// 0 means no network connection
		if(NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0){
			// The number is stored before requestVerifyCode because RegisterSendCodeRequest and
			// its response listener read activity.phone, not the edit field.
			activity.phone = activity.phoneEdit.getText().toString();
			activity.requestVerifyCode();
		}else{
			ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

}
