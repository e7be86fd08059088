/*
 * Decodes the message codes posted to the login activity's handler. ShareLoginListener posts 2, 3
 * and 4, and AlipayAuthRunnable posts 5; each code becomes a toast, and successes also lead to a
 * retryLoginWithPhone call.
 */
package cn.valdetix.liaoning;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.valdetix.liaoning.util.AlipayResult;

class LoginHandler extends Handler {
	final LoginActivity activity;
	
	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
        case 2: { // 取消授权
        	ToastUtil.makeToast(activity, "取消授权", Toast.LENGTH_SHORT).show();
            break;
        }
        case 3: { // 授权失败
        	ToastUtil.makeToast(activity, "授权失败", Toast.LENGTH_SHORT).show();
            break;
        }
        // The bundle comes from ShareLoginListener; only its type and getUserId entries are read
        // here.
        case 4: {
        	Bundle data = msg.getData();
        	ToastUtil.makeToast(activity, "授权成功", Toast.LENGTH_SHORT).show();
        	activity.retryLoginWithPhone(data.getString("type"), data.getString("getUserId"));
        	break;
        }
        case 5: {
   		 /* 调用支付宝接口的返回值信息 */
            AlipayResult authResult = new AlipayResult((String) msg.obj);
            // Success requires both resultStatus "9000" and resultCode "200"; the Alipay user id
            // is then passed with type "2".
            if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                activity.retryLoginWithPhone("2", authResult.getUserId());
                ToastUtil.makeToast(activity, "授权成功", Toast.LENGTH_SHORT).show();
            } else {
                //其他状态值则为授权失败
            	ToastUtil.makeToast(activity, "授权失败", Toast.LENGTH_SHORT).show();
            }
            break;
        	}
        default:
             break;
        }
    }
};
