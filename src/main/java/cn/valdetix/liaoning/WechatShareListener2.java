/*
 * Click handler that shares the current item to a WeChat chat as a web page through ShareSDK. It
 * sets the same title, text, image and url fields as the Moments share, but on the Wechat
 * platform. It registers WechatShareCallback with the dialog, so the result closes the dialog and
 * reaches updateHandler.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

class WechatShareListener2 implements View.OnClickListener {
    final BuyerActivity activity;
    private final String url;
    private final Dialog dialog;
    WechatShareListener2(BuyerActivity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(activity.statPageName);
        sp.setText(activity.tagText);
        sp.setImageUrl("http://data.m.appshop.example" + activity.logoPath);
        sp.setUrl(url);
        Platform wx=ShareSDK.getPlatform (Wechat.NAME);
        //监听分享结果
        wx.setPlatformActionListener(new WechatShareCallback(this, dialog));
        wx.share(sp);
    }
}
