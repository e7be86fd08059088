/*
 * Click handler that shares a red-packet link to WeChat through ShareSDK. It builds share params
 * with a fixed title, text and drawable image, and uses the activity's remark as the URL. It
 * registers a ShareResultListener, which receives the result together with the dialog to close.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

class ShareClickListener2 implements View.OnClickListener {
  final OrderDetailActivity activity;
  private final Dialog dialog;

  ShareClickListener2(OrderDetailActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    ShareSDK.initSDK(this.activity);
    Platform.ShareParams params = new Platform.ShareParams();
    params.setShareType(4);
    params.setTitle("红包");
    params.setText("来自优品商城的红包");
    params.setImageData(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.share_red_packet));
    // OrderDetailListener fills remark from share_link only when share_type is 1.
    params.setUrl(this.activity.remark);
    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
    ShareResultListener listener = new ShareResultListener(this, this.dialog);
    platform.setPlatformActionListener(listener);
    platform.share(params);
  }
}
