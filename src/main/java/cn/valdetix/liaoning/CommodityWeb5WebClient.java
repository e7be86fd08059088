/*
 * When a page finishes loading, its document title is stored in the activity's pageTitle field and
 * shown in the title TextView, so both always hold the latest page's title.
 */
package cn.valdetix.liaoning;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

class CommodityWeb5WebClient extends WebViewClient {
	final CommodityWebActivity5 activity;
	private final TextView titleView;

	CommodityWeb5WebClient(CommodityWebActivity5 activity, TextView titleView) {
		this.activity = activity;
		this.titleView = titleView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.pageTitle = view.getTitle();
		titleView.setText(view.getTitle());
	}
}
