/*
 * Shares one bargain item to WeChat Moments as a web page. The title comes from the item's name,
 * the text from its unit, the image from its picture path and the link from getThumbnail. A saved
 * account is removed only when its authorisation is valid. The results listener is attached before
 * share is called.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

class WechatMomentsShareClickListener2 implements View.OnClickListener {
	final MyBargainActivity activity;

	private final int position;

	private final Dialog dialog;

	WechatMomentsShareClickListener2(final MyBargainActivity activity,
			final int position, final Dialog dialog) {
		super();
		this.activity = activity;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ShareSDK.initSDK(this.activity);

		final ShareParams params = new ShareParams();
		// SHARE_WEBPAGE makes the share a link card, which is why a link is supplied through
		// setUrl below.
		params.setShareType(Platform.SHARE_WEBPAGE);
		params.setTitle(this.activity.items.get(position).getName());
		params.setText(this.activity.items.get(position).getUnit());
		// getPic holds an image path relative to this host, the same prefix the list adapter
		// uses.
		params.setImageUrl("http://data.m.shop.example"
				+ this.activity.items.get(position).getPic());
		params.setUrl(this.activity.items.get(position).getThumbnail());
		// 启动微信朋友圈分享

		final Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
		// Unlike the QQ and QZone shares, the account is removed only when isAuthValid reports a
		// valid authorisation.
		if (moments.isAuthValid())
			moments.removeAccount();
		moments.setPlatformActionListener(new WechatMomentsActionListener(this,
				dialog));
		moments.share(params); // 执行图文分享
	}
}
