/*
 * Shows a web page from a url extra inside a ProgressWebView, with a JavaScript bridge registered
 * as myObj. onResume and onPause report the start and end of a named page to Baidu Mobile
 * Statistics. The page name is the title extra, prefixed with a discovery label when the from
 * extra is 0. onDestroy empties the decor view before destroying the WebView.
 */
package cn.valdetix.liaoning;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.ProgressWebView;

import com.baidu.mobstat.StatService;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" }) public class CommodityWebActivity extends StatActivity {
	protected ProgressWebView webView;
	// Stays -1 unless the from extra is exactly 0; any other value leaves it unchanged, and the
	// statistics name is then the bare title.
	private int fromType = -1;
	private String pageTitle;

	@Override
	public void onPause() {
		super.onPause();
		if(fromType == 0){
			// The name here must match the one given to onPageStart in onResume so the statistics
			// service can pair the two calls. Both are built from the same fromType and pageTitle.
			StatService.onPageEnd(getApplicationContext(), "发现/"+pageTitle);
		}else {
			StatService.onPageEnd(getApplicationContext(), pageTitle);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(fromType == 0){
			StatService.onPageStart(getApplicationContext(), "发现/"+pageTitle);
		}else {
			StatService.onPageStart(getApplicationContext(), pageTitle);
		}
	}
	// Created at field initialisation with this activity, so it exists before onCreate runs.
	Handler uiHandler = new CommodityWebActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_web);
		FrameLayout headerLayout = (FrameLayout) findViewById(R.id.commodity_web_header);
		headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
		headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		ImageView backButton = (ImageView) findViewById(R.id.commodity_web_back);
		backButton.setOnClickListener(new CommodityWebFinishListener(this));
		TextView titleText = (TextView) findViewById(R.id.commodity_web_title);

		webView = (ProgressWebView) findViewById(R.id.commodity_web);
		// JavaScript has to be on for the page to reach the myObj bridge registered on the next
		// line.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new CommodityWebJsBridge(this, getApplicationContext()), "myObj");
		// The suffix is joined with an ampersand, so the url extra is expected to already carry a
		// query string.
		String url = getIntent().getStringExtra("url")+"&mobile_type=2";
		pageTitle = getIntent().getStringExtra("title");
		// Reads the extra with a -1 fallback; only the value 0 switches on the discovery prefix.
		if(getIntent().getIntExtra("from", -1) == 0){
			fromType = 0;
		}
		String title = pageTitle;
		if (!TextUtils.isEmpty(title)) {
			titleText.setText(title);
		}
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	protected void onDestroy() {
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		webView.destroy();
		super.onDestroy();
	}
}
