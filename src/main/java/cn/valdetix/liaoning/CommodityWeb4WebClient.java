/*
 * Keeps the title bar in step with the WebView: whenever a page finishes loading, its document
 * title is copied into the TextView passed in.
 */
package cn.valdetix.liaoning;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

class CommodityWeb4WebClient extends WebViewClient {
	final CommodityWebActivity4 activity;
	private final TextView titleView;

	CommodityWeb4WebClient(CommodityWebActivity4 activity, TextView titleView) {
		this.activity = activity;
		this.titleView = titleView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		titleView.setText(view.getTitle());
	}
}
