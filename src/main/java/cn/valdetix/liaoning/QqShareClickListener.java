/*
 * Shares the current product to QQ on click: ShareSDK is initialised, parameters come from
 * BuyerActivity fields, and a QqShareListener receives the result and closes the given dialog.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/**
 * 独立打开QQ进行分享
 */
class QqShareClickListener implements View.OnClickListener {
    final BuyerActivity activity;
    private final Dialog dialog;

    QqShareClickListener(BuyerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(activity.statPageName);
        // The product link goes in as the title URL, and the image URL is the fixed host followed
        // directly by logoPath.
        sp.setTitleUrl(activity.detailText);
        sp.setText(activity.tagText);
        sp.setImageUrl("http://data.m.shop.example" + activity.logoPath);
        sp.setSite("示例商城");
        sp.setSiteUrl("http://www.shop.example");

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new QqShareListener(this, dialog));
        qq.share(sp);
    }
}
