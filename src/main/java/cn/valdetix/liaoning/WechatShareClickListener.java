/*
 * Shares the product to a WeChat chat as a web page on click. ShareSDK is initialised, fields from
 * BuyerActivity fill the parameters, and a WechatShareListener gets the result and closes the
 * dialog.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 独立打开微信进行分享
 */
class WechatShareClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final BuyerActivity activity;

    WechatShareClickListener(BuyerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        // The web page type takes its link from setUrl; the image URL joins the fixed host and
        // logoPath with nothing between them.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(activity.statPageName);
        sp.setText(activity.tagText);
        sp.setImageUrl("http://data.m.shop.example" + activity.logoPath);
        sp.setUrl(activity.detailText);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new WechatShareListener(this, dialog));
        wechat.share(sp);
    }
}
