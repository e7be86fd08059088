/*
 * Click handler that posts the current item to WeChat Moments as a web-page share through
 * ShareSDK. Unlike the QQ and QZone shares, it sets the link with setUrl and sends no site fields.
 * WechatMomentsShareCallback, given the same dialog, handles the result.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

class WechatMomentsShareListener2 implements View.OnClickListener {
    final BuyerActivity activity;
    private final String url;
    private final Dialog dialog;
    WechatMomentsShareListener2(BuyerActivity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        // SHARE_WEBPAGE makes the link set by setUrl the shared target, with the title, text and
        // image serving as its preview.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(activity.statPageName);
        sp.setText(activity.tagText);
        sp.setImageUrl("http://data.m.appshop.example" + activity.logoPath);
        sp.setUrl(url);
        Platform wx=ShareSDK.getPlatform (WechatMoments.NAME);
        //监听分享结果
        wx.setPlatformActionListener(new WechatMomentsShareCallback(this, dialog));
        wx.share(sp);
    }
}
