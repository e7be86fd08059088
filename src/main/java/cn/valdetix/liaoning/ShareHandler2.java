/*
 * Turns share results posted as Messages into toasts in MyBargainActivity. message.what picks the
 * case: 0 success, 1 failure, 2 cancelled. Any other value shows nothing.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

class ShareHandler2 extends Handler {
    final MyBargainActivity activity;

    ShareHandler2(MyBargainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                ToastUtil.makeToast(this.activity.getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // For a failure, message.obj picks the text: WeChat missing, a timeline version
                // that is too old, a generic failure, or a retry-later message.
                if (message.obj instanceof WechatClientNotExistException) {
                    ToastUtil.makeToast(this.activity.getApplicationContext(), "您未安装微信，请安装后再分享", Toast.LENGTH_SHORT).show();
                } else if (message.obj instanceof WechatTimelineNotSupportedException) {
                    ToastUtil.makeToast(this.activity.getApplicationContext(), "您的微信版本太低，请重新安装后再分享", Toast.LENGTH_SHORT).show();
                } else if (!(message.obj instanceof Throwable) || message.obj.toString() == null || !message.obj.toString().contains("prevent duplicate publication")) {
                    ToastUtil.makeToast(this.activity.getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtil.makeToast(this.activity.getApplicationContext(), "分享失败,请稍后重新发送", Toast.LENGTH_SHORT).show();
                }
                break;
            // This last case has no break, which is harmless because it ends the switch.
            case 2:
                ToastUtil.makeToast(this.activity.getApplicationContext(), "取消分享", Toast.LENGTH_SHORT).show();
        }

    }
}
