/*
 * Opens an article page inside a ProgressWebView. The url extra is used as an article id and
 * escaped into a webView.api.php address. A JavaScript bridge is registered as myObj.
 * CommodityWebActivity2ViewClient receives the title view, and this class never writes the title
 * itself. onResume and onPause report a named page to Baidu Mobile Statistics: the prefix is a
 * home-carousel-ad label for from 1, a home label for from 2, and none otherwise. onDestroy
 * detaches views before destroying the WebView.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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

public class CommodityWebActivity2 extends Activity {
	protected ProgressWebView webView;
	String pageTitle;
	/**
	 * Defaults to -1, which gives the unprefixed statistics name; only 1 and 2 add a prefix.
	 */
	private int fromType = -1;
	@Override
	public void onPause() {
		super.onPause();
		if(fromType == 1){
			// The page name must be built exactly as in onResume so the end call matches its start
			// call.
			StatService.onPageEnd(getApplicationContext(), "首页轮播广告/"+pageTitle);
		}else if(fromType == 2) {
			StatService.onPageEnd(getApplicationContext(), "首页/"+pageTitle);
		}else {
			StatService.onPageEnd(getApplicationContext(), pageTitle);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(fromType == 1){
			StatService.onPageStart(getApplicationContext(), "首页轮播广告/"+pageTitle);
		}else if(fromType == 2){
			StatService.onPageStart(getApplicationContext(), "首页/"+pageTitle);
		}else {
			StatService.onPageStart(getApplicationContext(), pageTitle);
		}
	}
	/**
	 * Built during field initialisation with this activity, before onCreate runs.
	 */
	Handler uiHandler = new CommodityWebActivity2Handler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_web2);
		FrameLayout headerLayout = (FrameLayout) findViewById(R.id.commodity_web_header);
		headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
		headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		ImageView backButton = (ImageView) findViewById(R.id.commodity_web_back);
		backButton.setOnClickListener(new CommodityWebActivity2FinishListener(this));
		TextView titleText = (TextView) findViewById(R.id.commodity_web_title);

		webView = (ProgressWebView) findViewById(R.id.commodity_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new CommodityWebActivity2JsBridge(this, getApplicationContext()), "myObj");
		// Any from value other than the -1 fallback is copied. Values other than 1 and 2 still end
		// up with the bare title.
		if(getIntent().getIntExtra("from", -1) != -1){
			fromType = getIntent().getIntExtra("from", -1);
		}
		// The client receives titleText; this method sets no title text of its own.
		webView.setWebViewClient(new CommodityWebActivity2ViewClient(this, titleText));
		// Uri.encode escapes the id before it is put into the query, so an id such as "a b" is
		// sent as "a%20b". The url always starts with a fixed prefix.
		String url = "https://api.m.webshop.example/webView.api.php?act=article_info&article_id="+Uri.encode(getIntent().getStringExtra("url"))+"&mobile_type=2";
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}
	@Override
	protected void onDestroy() {
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		// Runs after the decor view has been emptied, so the WebView is no longer attached when it
		// is destroyed.
		webView.destroy();
		super.onDestroy();
	}
}
