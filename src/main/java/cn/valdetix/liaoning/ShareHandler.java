/*
 * Message handler for ShareWebActivity that both reports share outcomes and starts shares. Codes
 * 0, 1 and 2 show success, failure and cancel toasts. Codes 3 to 7 build ShareParams from the
 * activity's shareTitle, shareContent, shareLink and shareImageUrl, then share to Sina Weibo,
 * QZone, QQ, WeChat Moments or WeChat chat. Each share registers a result listener constructed
 * with this handler.
 */
package cn.valdetix.liaoning;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;


class ShareHandler extends Handler {

  final ShareWebActivity activity;
  ShareHandler(ShareWebActivity shareWebActivity) {
    this.activity = shareWebActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    // ShareSDK.initSDK and a fresh ShareParams run for every message, including the toast-only
    // codes 0 to 2. A code outside 0 to 7 does nothing more.
    ShareSDK.initSDK(activity);
    Platform.ShareParams sp = new Platform.ShareParams();
    switch (msg.what) {
      case 0:
        ToastUtil.makeToast(activity, "分享成功", Toast.LENGTH_SHORT).show();
        break;
      case 1:
        // msg.obj is tested in order: no WeChat client installed, WeChat without timeline support,
        // then any Throwable whose text contains "prevent duplicate publication". Anything else
        // gets the generic failure toast.
        if (msg.obj instanceof WechatClientNotExistException)
          ToastUtil.makeToast(activity, "您未安装微信，请安装后再分享", Toast.LENGTH_SHORT).show();
        else if (msg.obj instanceof WechatTimelineNotSupportedException)
          ToastUtil.makeToast(activity, "您的微信版本太低，请重新安装后再分享", Toast.LENGTH_SHORT).show();
        else if (msg.obj instanceof Throwable&&msg.obj.toString()!=null&&msg.obj.toString().contains("prevent duplicate publication"))
          ToastUtil.makeToast(activity, "分享失败,请稍后重新发送", Toast.LENGTH_SHORT).show();
        else
          ToastUtil.makeToast(activity, "分享失败", Toast.LENGTH_SHORT).show();
        break;
      case 2:
        ToastUtil.makeToast(activity, "取消分享", Toast.LENGTH_SHORT).show();
        break;
      case 3:
        // Weibo gets one text line of title, content and link joined by spaces, plus the image
        // URL, and no separate title.
        sp.setText(activity.shareTitle +" "+activity.shareContent+" "+activity.shareLink);
        sp.setImageUrl(activity.shareImageUrl);
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        plat.setPlatformActionListener(new ShareResultListener1(ShareHandler.this));
        // 执行分享
        plat.share(sp);
        break;
      case 4:
        // QZone here and QQ in case 5 set the same fields: title, title link, text, image, and a
        // fixed site name and site address.
        sp.setTitle(activity.shareTitle);
        sp.setTitleUrl(activity.shareLink);
        sp.setText(activity.shareContent);
        sp.setImageUrl(activity.shareImageUrl);
        sp.setSite("示例商城");
        sp.setSiteUrl("http://www.healthshop.example");
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new ShareResultListener2(ShareHandler.this));
        qzone.share(sp);
        break;
      case 5:
        sp.setTitle(activity.shareTitle);
        sp.setTitleUrl(activity.shareLink);
        sp.setText(activity.shareContent);
        sp.setImageUrl(activity.shareImageUrl);
        sp.setSite("示例商城");
        sp.setSiteUrl("http://www.healthshop.example");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new ShareResultListener3(ShareHandler.this));
        qq.share(sp);
        break;
      case 6:
        // Both WeChat cases send a webpage share, with the link passed through setUrl rather than
        // setTitleUrl. Code 6 goes to Moments and code 7 to a chat.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(activity.shareTitle);
        sp.setText(activity.shareContent);
        sp.setImageUrl(activity.shareImageUrl);
        sp.setUrl(activity.shareLink);
        Platform wechatM = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatM.setPlatformActionListener(new ShareResultListener4(ShareHandler.this));
        wechatM.share(sp);
        break;
      case 7:
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(activity.shareTitle);
        sp.setText(activity.shareContent);
        sp.setImageUrl(activity.shareImageUrl);
        sp.setUrl(activity.shareLink);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new ShareResultListener5(ShareHandler.this));
        wechat.share(sp);
        break;
    }
  }
}
