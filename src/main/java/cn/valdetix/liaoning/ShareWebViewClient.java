/*
 * When a page finishes loading, copies the WebView's title into the activity's pageName and into
 * the given title view.
 */
package cn.valdetix.liaoning;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

class ShareWebViewClient extends WebViewClient
{
	final ShareWebActivity activity;
    private final TextView titleView;

    ShareWebViewClient(ShareWebActivity activity, TextView titleView)
	{
		this.activity = activity;
        this.titleView = titleView;
	}

	public void onPageFinished(WebView webView, String url)
	{
		this.activity.pageName = webView.getTitle();
		titleView.setText(webView.getTitle());
	}
}
