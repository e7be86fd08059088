/*
 * Turns share-result messages into toasts for the mine fragment. A what of 0 reports success, 1
 * reports failure and 2 reports cancellation; any other code is ignored.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.ToastUtil;
import android.widget.Toast;

//分享
class MineShareHandler extends android.os.Handler {
    final MineFragment fragment;
    MineShareHandler(MineFragment mineFragment) {
        // The no-argument Handler constructor binds to the constructing thread's Looper, so
        // handleMessage and its toasts run on that thread.
        super();
        fragment = mineFragment;
        return;
    }

    @Override
    public void handleMessage(android.os.Message message) {
        switch (message.what) {
            case 0:
                ToastUtil.makeToast(this.fragment.getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // Failures are checked from most specific to least: a missing client, then an
                // unsupported timeline, then a duplicate-publication message, then a generic
                // failure.
                if (message.obj instanceof cn.sharesdk.wechat.utils.WechatClientNotExistException) {
                    ToastUtil.makeToast(this.fragment.getActivity(), "您未安装微信，请安装后再分享", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (message.obj instanceof cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException) {
                    ToastUtil.makeToast(this.fragment.getActivity(), "您的微信版本太低，请重新安装后再分享", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The duplicate case matches a substring of toString(), so any Throwable whose
                // text contains that phrase gets the retry-later toast.
                if ((message.obj instanceof Throwable) && ((message.obj.toString() != null) && (message.obj.toString().contains("prevent duplicate publication")))) {
                    ToastUtil.makeToast(this.fragment.getActivity(), "分享失败,请稍后重新发送", Toast.LENGTH_SHORT).show();
                    return;
                }
                ToastUtil.makeToast(this.fragment.getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                ToastUtil.makeToast(this.fragment.getActivity(), "取消分享", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
