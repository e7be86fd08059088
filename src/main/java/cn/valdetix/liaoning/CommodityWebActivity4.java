/*
 * Shows an order tracking page. It loads a webView.api.php address built from the oid extra and
 * the uid stored in the application preferences into a ProgressWebView with a myObj JavaScript
 * bridge. CommodityWeb4WebClient receives the title view. There is no statistics reporting;
 * onDestroy detaches the views and then destroys the WebView.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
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

/**
 * 订单跟踪
 */
public class CommodityWebActivity4 extends Activity {
	protected ProgressWebView webView;
	/**
	 * Built with this activity when the instance is created, before onCreate.
	 */
	Handler uiHandler = new CommodityWeb4Handler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_web2);
		/*页眉*/
		FrameLayout headerLayout = (FrameLayout) findViewById(R.id.commodity_web_header);
		headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
		headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		/*返回*/
		ImageView backButton = (ImageView) findViewById(R.id.commodity_web_back);
		backButton.setOnClickListener(new CommodityWeb4BackListener(this));
		/*标题*/
		TextView titleText = (TextView) findViewById(R.id.commodity_web_title);
		/*内容*/
		webView = (ProgressWebView) findViewById(R.id.commodity_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new CommodityWeb4JsBridge(this, getApplicationContext()), "myObj");
		// This activity never writes to the title view; it only passes it to the client.
		webView.setWebViewClient(new CommodityWeb4WebClient(this, titleText));
		// Both values are concatenated without escaping. The oid comes from the intent and the uid
		// is read from prefs each time the page opens. This address sends mobile_type=1.
		String url = "https://api.m.webshop.example/webView.api.php?act=order_trace&oid="+getIntent().getStringExtra("oid")+"&uid="+NWApplication.getInstance().getPrefs().getUid()+"&mobile_type=1";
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
