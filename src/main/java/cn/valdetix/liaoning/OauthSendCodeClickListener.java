/*
 * Click handler for requesting a verification code. It checks the phone number in codeField and
 * the connection, then starts the resend countdown, enables and recolors the submit button, and
 * asks the activity to send the code request.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class OauthSendCodeClickListener implements android.view.View.OnClickListener {
    final oauthSetPhoneActivity activity;

    OauthSendCodeClickListener(oauthSetPhoneActivity oauthsetphoneactivity) {
        activity = oauthsetphoneactivity;
    }

    @Override
    public void onClick(View view) {
        if(activity.codeField.getText().toString() ==null){
            ToastUtil.makeToast(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
        }else if(!NetworkUtil.isValidPhone(activity.codeField.getText().toString())){
            ToastUtil.makeToast(activity.getApplicationContext(), "手机号输入有误", Toast.LENGTH_SHORT).show();
        } else {if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
            // The countdown starts before the request so the code button locks at once;
            // OauthSendCodeResponseListener resets it if the server refuses.
            activity.countDownTimer.start();
            activity.  submitButton.setClickable(true);
            activity.submitButton.setTextColor(Color.WHITE);
            activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.nw_blue_3));
            activity.requestVerifyCode();
        } else {
            ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
        }}
    }
}
