// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which no Maven registry
// serves: pull-to-refresh around a real WebView (see PullToRefreshBase).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {
	public PullToRefreshWebView(Context context) {
		super(context);
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		WebView view = new WebView(context, attrs);
		// The real view gives its WebView the library's id webview; here it has none.
		view.setId(View.NO_ID);
		return view;
	}
}
