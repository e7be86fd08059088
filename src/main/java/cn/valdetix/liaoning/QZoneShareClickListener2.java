/*
 * Shares one bargain item to QZone, following the same steps as the QQ share. It initialises
 * ShareSDK, fills title, link, text, image and site fields from the item at this position, and
 * clears the stored account. It then attaches a QZoneActionListener holding the dialog and starts
 * the share.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

class QZoneShareClickListener2 implements View.OnClickListener {
	final MyBargainActivity activity;

	private final int position;

	private final Dialog dialog;

	QZoneShareClickListener2(final MyBargainActivity activity,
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
		// The text comes from getUnit, which holds attr_name as set by the list parser.
		params.setText(this.activity.items.get(position).getUnit());
		params.setImageUrl("http://data.m.shop.example"
				+ this.activity.items.get(position).getPic());
		params.setSite("示例商城");
		params.setSiteUrl("http://www.shop.example");

		final Platform qZone = ShareSDK.getPlatform(QZone.NAME);
		// The stored account is removed on every click, so no earlier authorisation is reused.
		qZone.getDb().removeAccount();
		// The listener must be attached before share, or the share results would not reach the
		// activity's handler.
		qZone.setPlatformActionListener(new QZoneActionListener(this, dialog));
		// 执行图文分享
		qZone.share(params);
	}
}
