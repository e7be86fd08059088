/*
 * Shows a share page in a ProgressWebView with JavaScript enabled. onCreate sizes the title bar
 * and gives it a cached bitmap background, wires the back button and exposes a ShareWebJsBridge to
 * page scripts as myObj. It then loads a page URL built from the stored uid. ShareWebViewClient
 * receives the title view, and ShareHandler is created with this activity. onResume and onPause
 * mark the start and end of page analytics under a share-prefixed page name.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.ProgressWebView;

import com.baidu.mobstat.StatService;

public class ShareWebActivity extends Activity {

    protected ProgressWebView webView;

    String pageName;
    String shareLink, shareTitle, shareContent, shareImageUrl;

    @Override
    public void onPause() {
        super.onPause();
        // This must use the same label as the onPageStart call in onResume, or the page visit is
        // not closed in the statistics.
        StatService.onPageEnd(getApplicationContext(), "分享/" + pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(getApplicationContext(), "分享/" + pageName);
    }

    /**
     * Message codes for load start, finish and error, share outcome, cancel, retry and close; each
     * value from 0 to 8 is distinct.
     */
    private final int msgLoadStart = 0x00;
    private final int msgLoadFinish = 0x01;
    private final int msgLoadError = 0x02;
    private final int msgShare = 0x03;
    private final int msgCancel = 0x04;
    private final int msgSuccess = 0x05;
    private final int msgFailure = 0x06;
    private final int msgRetry = 0x07;
    private final int msgClose = 0x08;

    Handler handler = new ShareHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_web);
        FrameLayout menu = (FrameLayout) findViewById(R.id.store_menu);
        // The bar height of 86 goes through the application's layout helper, the same way as the
        // other screens with this title bar.
        menu.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 86));
        BitmapDrawable background = new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA());
        menu.setBackgroundDrawable(background);
        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new ShareWebCloseClickListener(this));
        TextView titleView = (TextView) findViewById(R.id.store_menu_title);
        webView = (ProgressWebView) findViewById(R.id.share_web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The bridge is registered before loadUrl, so it is in place when the page's scripts first
        // run.
        webView.addJavascriptInterface(new ShareWebJsBridge(this, getApplicationContext()), "myObj");
        webView.setWebViewClient(new ShareWebViewClient(this, titleView));
        String weburl = "https://api.m.sample.example/webView.api.php?act=share_and_polite&uid=" + NWApplication.getInstance().getPrefs().getUid() + "&mobile_type=2";
        // The URL is a non-empty literal plus the uid, so this check always passes.
        if (!TextUtils.isEmpty(weburl)) {
            webView.loadUrl(weburl);
        }
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
