/*
 * Shows an article page in a ProgressWebView. The article id is taken from the url extra and the
 * heading from the title extra, and a JavaScript bridge is registered as myObj. A separate confirm
 * text view, commodity_web_sure, gets its own click listener, and the back button has another.
 * Teardown detaches all views from the decor view and then destroys the WebView.
 */
package cn.valdetix.liaoning;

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

public class CommodityWebActivity3 extends StatActivity {
	protected ProgressWebView webView;
	/**
	 * Created at field initialisation with this activity, before any view exists.
	 */
	Handler uiHandler = new CommodityWebActivity3Handler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_web3);
		FrameLayout headerLayout = (FrameLayout) findViewById(R.id.commodity_web_header);
		headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
		headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		ImageView backButton = (ImageView) findViewById(R.id.commodity_web_back);
		backButton.setOnClickListener(new CommodityWebActivity3FinishListener(this));
		TextView titleText = (TextView) findViewById(R.id.commodity_web_title);

		webView = (ProgressWebView) findViewById(R.id.commodity_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new CommodityWeb3JsBridge(this, getApplicationContext()), "myObj");
		// The url extra is put into article_id without escaping, so it must contain only
		// characters allowed in a query value.
		String url = "https://api.m.webshop.example/webView.api.php?act=article_info&article_id="+getIntent().getStringExtra("url")+"&mobile_type=2";
		String title = getIntent().getStringExtra("title");
		// The title view keeps its layout text when the title extra is null or empty.
		if (!TextUtils.isEmpty(title)) {
			titleText.setText(title);
		}
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
		// This view is looked up after the page load has started; its listener is given only this
		// activity.
		TextView sureText = (TextView)findViewById(R.id.commodity_web_sure);
		sureText.setOnClickListener(new CommodityWebActivity3ConfirmListener(this));
	}
	@Override
	protected void onDestroy() {
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		// The WebView is destroyed only after the decor view is emptied, so it is no longer part
		// of the view tree.
		webView.destroy();
		super.onDestroy();
	}
}
