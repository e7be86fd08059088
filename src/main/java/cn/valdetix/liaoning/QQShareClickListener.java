/*
 * Shares one bargain item to QQ. It initialises ShareSDK, fills the share parameters from the item
 * at this position and clears any stored QQ account. It then attaches a QQActionListener holding
 * the dialog and starts the share.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

class QQShareClickListener implements View.OnClickListener {
	final MyBargainActivity activity;

	private final int position;

	private final Dialog dialog;

	QQShareClickListener(final MyBargainActivity activity,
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
		params.setTitle(this.activity.items.get(position).getName());
		params.setTitleUrl(this.activity.items.get(position).getThumbnail());
		// The share text comes from getUnit, which the list parser fills from the attr_name field.
		params.setText(this.activity.items.get(position).getUnit());
		params.setImageUrl("http://data.m.shop.example"
				+ this.activity.items.get(position).getPic());
		params.setSite("示例商城");
		params.setSiteUrl("http://www.shop.example");

		final Platform qq = ShareSDK.getPlatform(QQ.NAME);
		// The stored account is removed before every share, so each share starts without a saved
		// authorisation.
		qq.getDb().removeAccount();
		// The listener is attached before share so that every result of this share reaches it.
		qq.setPlatformActionListener(new QQActionListener(this, dialog));
		// 执行图文分享
		qq.share(params);
	}
}
