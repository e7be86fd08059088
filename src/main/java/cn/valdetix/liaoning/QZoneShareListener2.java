/*
 * Click handler that shares the current item to QZone through ShareSDK. It fills the share with
 * the page title, the title link url, the tag text, and a logo image whose path is appended to a
 * fixed host. It then registers QZoneShareCallback with the same dialog so that the result can
 * close it.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

class QZoneShareListener2 implements View.OnClickListener {
    final BuyerActivity activity;
    private final String url;
    private final Dialog dialog;
    QZoneShareListener2(BuyerActivity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // initSDK runs on every click, before any platform is looked up.
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(activity.statPageName);
        sp.setTitleUrl(url);
        sp.setText(activity.tagText);
        sp.setImageUrl("http://data.m.appshop.example" + activity.logoPath);
        sp.setSite("示例商城");
        sp.setSiteUrl("http://www.appshop.example");
        Platform wx=ShareSDK.getPlatform (QZone.NAME);
        //监听分享结果
        wx.setPlatformActionListener(new QZoneShareCallback(this, dialog));
        wx.share(sp);
    }
}
