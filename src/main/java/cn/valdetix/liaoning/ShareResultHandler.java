/*
 * Shows a toast for the outcome of a share that the share listeners post: msg.what 0 is success, 1
 * is failure and 2 is cancel. Any other value shows nothing. On failure, the text depends on the
 * kind of error carried in msg.obj.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

/**
 * 分享结果处理
 */
class ShareResultHandler extends Handler {
    final BuyerActivity activity;

    ShareResultHandler(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // 成功
                ToastUtil.makeToast(activity.getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }
            break;
            // The WeChat-specific exceptions are tested before the general Throwable check; they
            // are Throwables too and would otherwise get the generic failure text.
            case 1: {
                // 失败
                if ((msg.obj instanceof WechatClientNotExistException)) {
                    ToastUtil.makeToast(activity.getApplicationContext(), "您未安装微信，请安装后再分享", Toast.LENGTH_SHORT).show();
                } else if ((msg.obj instanceof WechatTimelineNotSupportedException)) {
                    ToastUtil.makeToast(activity.getApplicationContext(), "您的微信版本太低，请重新安装后再分享", Toast.LENGTH_SHORT).show();
                } else if (msg.obj instanceof Throwable) {
                    // A failure whose text contains "prevent duplicate publication" gets a
                    // try-again-later message instead of the plain failure toast.
                    if (msg.obj.toString() != null && msg.obj.toString().contains("prevent duplicate publication")) {
                        ToastUtil.makeToast(activity.getApplicationContext(), "分享失败,请稍后重新发送", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtil.makeToast(activity.getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when obj is null or not a Throwable, as when a failure carries no
                    // error object.
                    ToastUtil.makeToast(activity.getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
                }

            }
            break;
            case 2: {
                // 取消
                ToastUtil.makeToast(activity.getApplicationContext(), "取消分享", Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }
}
