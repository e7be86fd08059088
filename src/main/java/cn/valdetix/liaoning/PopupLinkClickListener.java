/*
 * Click handler for the popup dialog. When the stored pop link is non-empty and is not the literal
 * text poplink, it closes the dialog and opens CommodityWebActivity5 on that link with from set to
 * 7. Otherwise the click does nothing and the dialog stays open.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class PopupLinkClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final Dialog dialog;
	
	PopupLinkClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(NWApplication.getInstance().getPrefs().getPopLink().length() > 0 && !NWApplication.getInstance().getPrefs().getPopLink().equals("poplink")) {
    		/* 跳转到对应的页面中 */
    		dialog.dismiss();
			Intent intent = new Intent(activity, CommodityWebActivity5.class);
			intent.putExtra("from", 7);
			intent.putExtra("url", NWApplication.getInstance().getPrefs().getPopLink());
			activity.startActivity(intent);
    	}
	}
}
