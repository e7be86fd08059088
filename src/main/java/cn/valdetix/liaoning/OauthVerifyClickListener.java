/*
 * Click handler for submitting the phone number and code. It hides the soft keyboard, checks the
 * phone in codeField and a six-character code in phoneField, and when online passes both to
 * saveUserInfo.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class OauthVerifyClickListener implements android.view.View.OnClickListener {
    final oauthSetPhoneActivity activity;

    OauthVerifyClickListener(oauthSetPhoneActivity oauthsetphoneactivity) {
        activity = oauthsetphoneactivity;
    }

    @Override
    public void onClick(View view) {
        // getCurrentFocus is null when no view has focus, so the keyboard is hidden only when one
        // does.
        if ( activity.getCurrentFocus() != null) {
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow( activity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
        ToastUtil.makeToast(activity.getApplicationContext(), activity.codeField.getText().toString() + "", Toast.LENGTH_SHORT).show();
        if (!NetworkUtil.isValidPhone( activity.codeField.getText().toString())) {
            ToastUtil.makeToast(activity.getApplicationContext(), "手机号输入有误", Toast.LENGTH_SHORT).show();
        } else if ( activity.phoneField.getText().toString().trim().length() != 6) {
            ToastUtil.makeToast(activity.getApplicationContext(), "请输入正确的验证码", Toast.LENGTH_SHORT).show();
        } else if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
           activity.saveUserInfo( activity.codeField.getText().toString(), activity.phoneField.getText().toString());
        } else {
            ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
        }
    }
}
