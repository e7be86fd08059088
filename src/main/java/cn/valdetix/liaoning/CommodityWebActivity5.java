/*
 * Web screen used for flash-sale, group-buy, guide-page ad and ad popup pages. It loads the url
 * extra with a mobile_type suffix into a ProgressWebView with a myObj bridge, and gives the title
 * view to CommodityWeb5WebClient. onResume and onPause report a named page to Baidu Mobile
 * Statistics. The name is a prefix chosen by fromType followed by pageTitle.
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

import com.baidu.mobstat.StatService;

/**
 * 抢鲜、团购、引导页广告、广告弹窗
 */
public class CommodityWebActivity5 extends Activity {
	protected ProgressWebView webView;
	/**
	 * Package-private and not assigned anywhere in this class. The statistics name uses whatever
	 * value it holds when onResume or onPause runs.
	 */
	String pageTitle;
	/**
	 * The prefix mapping is 4 for flash sale, 5 for group buying, 6 for guide page ad and 7 for ad
	 * popup. Any other value, including the default -1, reports pageTitle alone.
	 */
	private int fromType = -1;
	@Override
	public void onPause() {
		super.onPause();
		if(fromType == 4){
			// The branches repeat the ones in onResume so each onPageEnd name matches its
			// onPageStart. For example, from 5 with pageTitle "X" reports "团购/X" in both places.
			StatService.onPageEnd(getApplicationContext(), "抢鲜/"+pageTitle);
		}else if(fromType == 5) {
			StatService.onPageEnd(getApplicationContext(), "团购/"+pageTitle);
		}else if(fromType == 6){
			StatService.onPageEnd(getApplicationContext(), "引导页广告/"+pageTitle);
		}else if(fromType == 7){
			StatService.onPageEnd(getApplicationContext(), "广告弹窗/"+pageTitle);
		}else {
			StatService.onPageEnd(getApplicationContext(), pageTitle);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(fromType == 4){
			StatService.onPageStart(getApplicationContext(), "抢鲜/"+pageTitle);
		}else if(fromType == 5){
			StatService.onPageStart(getApplicationContext(), "团购/"+pageTitle);
		}else if(fromType == 6){
			StatService.onPageStart(getApplicationContext(), "引导页广告/"+pageTitle);
		}else if(fromType == 7){
			StatService.onPageStart(getApplicationContext(), "广告弹窗/"+pageTitle);
		}else {
			StatService.onPageStart(getApplicationContext(), pageTitle);
		}
	}
	/**
	 * Created with this activity at field initialisation, before onCreate runs.
	 */
	Handler uiHandler = new CommodityWeb5Handler(this);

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
		backButton.setOnClickListener(new CommodityWeb5BackListener(this));
		/*标题*/
		TextView titleText = (TextView) findViewById(R.id.commodity_web_title);
		/*内容*/
		webView = (ProgressWebView) findViewById(R.id.commodity_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new CommodityWeb5JsBridge(this, getApplicationContext()), "myObj");
		// Copies any from extra other than the -1 fallback, including values outside 4 to 7.
		if(getIntent().getIntExtra("from", -1) != -1){
			fromType = getIntent().getIntExtra("from", -1);
		}
		webView.setWebViewClient(new CommodityWeb5WebClient(this, titleText));
		// The suffix starts with an ampersand, so the url extra is expected to already contain a
		// query string.
		String url = getIntent().getStringExtra("url")+ "&mobile_type=2";
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}
	@Override
	protected void onDestroy() {
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		// The WebView is destroyed only after the decor view has been emptied.
		webView.destroy();
		super.onDestroy();
	}
}
