/*
 * Click handler that sends the current item to QQ through ShareSDK, using the same fields as the
 * QZone share. These are the title from statPageName, the title link url, the text from tagText,
 * the logo path appended to a fixed image host, and a fixed site name and site link.
 * QqShareCallback reports the result.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

class QqShareListener2 implements View.OnClickListener {
    final BuyerActivity activity;
    private final String url;
    private final Dialog dialog;
    QqShareListener2(BuyerActivity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(activity.statPageName);
        sp.setTitleUrl(url);
        sp.setText(activity.tagText);
        sp.setImageUrl("http://data.m.appshop.example" + activity.logoPath);
        sp.setSite("示例商城");
        sp.setSiteUrl("http://www.appshop.example");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        //监听分享结果
        qq.setPlatformActionListener(new QqShareCallback(this, dialog));
        qq.share(sp);
    }
}
