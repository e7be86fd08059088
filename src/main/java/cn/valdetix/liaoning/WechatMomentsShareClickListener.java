/*
 * Shares the product to WeChat Moments as a web page on click. The parameters come from
 * BuyerActivity fields, and the result goes to a WechatMomentsShareListener that closes the given
 * dialog.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 独立打开微信进行分享
 */
class WechatMomentsShareClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final BuyerActivity activity;

    WechatMomentsShareClickListener(BuyerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        // With SHARE_WEBPAGE the link is set through setUrl; the image URL is the fixed host with
        // logoPath appended directly.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(activity.statPageName);
        sp.setText(activity.tagText);
        sp.setImageUrl("http://data.m.shop.example" + activity.logoPath);
        sp.setUrl(activity.detailText);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(new WechatMomentsShareListener(this, dialog));
        wechatMoments.share(sp);
    }
}
