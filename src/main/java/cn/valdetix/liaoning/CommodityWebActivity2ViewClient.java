/*
 * When a page finishes loading, copies the WebView's title into the activity's pageTitle field and
 * shows the same title in the TextView passed to the constructor.
 */
package cn.valdetix.liaoning;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

class CommodityWebActivity2ViewClient extends WebViewClient {
    final CommodityWebActivity2 activity;
    CommodityWebActivity2ViewClient(CommodityWebActivity2 that, TextView title)
    {
        this.activity = that;
        this.titleView = title;
    }
    private final TextView titleView;

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.pageTitle = view.getTitle();
        titleView.setText(view.getTitle());
    }
}
