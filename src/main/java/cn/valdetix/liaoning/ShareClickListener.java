/*
 * Shares the MyBargainActivity item at a fixed position to WeChat through ShareSDK. It fills the
 * share parameters from the item's name, unit, picture and thumbnail, then gives the platform a
 * DialogShareActionListener holding this listener and the dialog.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.valdetix.liaoning.model.Product;

class ShareClickListener implements View.OnClickListener {
    final MyBargainActivity activity;
    private final int position;
    private final Dialog dialog;

    ShareClickListener(MyBargainActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The SDK is initialised on every click, before the platform is looked up.
        ShareSDK.initSDK(this.activity);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(4);
        shareParams.setTitle(((Product) this.activity.items.get(this.position)).getName());
        // The item's unit text becomes the share text.
        shareParams.setText(((Product) this.activity.items.get(this.position)).getUnit());
        // getPic is a path appended to the fixed host, the same way the list rows build image
        // URLs.
        shareParams.setImageUrl("http://data.m.appserver.example" + ((Product) this.activity.items.get(this.position)).getPic());
        // The thumbnail holds the url set by RedPacketResponseListener2, so the share link exists
        // only after that reply has succeeded.
        shareParams.setUrl(((Product) this.activity.items.get(this.position)).getThumbnail());
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new DialogShareActionListener(this, this.dialog));
        platform.share(shareParams);
    }
}
