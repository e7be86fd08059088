/*
 * Receives the WebView's progress, 0 to 100, and mirrors it into the bar it was given.
 */
package cn.valdetix.liaoning.customview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows a ProgressWebView's loading progress in its bar and hides the bar once the page is loaded.
 */
class ProgressChromeClient extends WebChromeClient {
    private final ProgressBar progressBar;

    ProgressChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // Any value below 100 shows the bar again, so a new page load brings it back after an
        // earlier load hid it.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        super.onProgressChanged(view, newProgress);
    }
}
