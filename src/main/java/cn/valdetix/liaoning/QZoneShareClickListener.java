/*
 * Shares the current product to QQ Zone on click. ShareSDK is initialised, the share parameters
 * are filled from BuyerActivity fields, and the result goes to a QZoneShareListener that also
 * closes the dialog passed in.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

/**
 * 独立打开QQ空间进行分享
 */
class QZoneShareClickListener implements View.OnClickListener {
    final BuyerActivity activity;
    private final Dialog dialog;

    QZoneShareClickListener(BuyerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(activity.statPageName);
        // The product link is set as the title URL. The image URL is the fixed host with logoPath
        // appended directly, without adding a separator.
        sp.setTitleUrl(activity.detailText);
        sp.setText(activity.tagText);
        sp.setImageUrl("http://data.m.shop.example" + activity.logoPath);
        sp.setSite("示例商城");
        sp.setSiteUrl("http://www.shop.example");

        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new QZoneShareListener(this, dialog));
        qzone.share(sp);
    }
}
