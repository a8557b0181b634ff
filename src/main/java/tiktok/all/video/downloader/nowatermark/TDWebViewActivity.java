/*
 * The WebView is built in code and is the whole content. Its ProgressWebChromeClient is set before
 * loadUrl, so it sees the premium_url load from the start.
 */
package tiktok.all.video.downloader.nowatermark;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ProgressWebChromeClient;

/**
 * Shows the premium page in a web view.
 */
public class TDWebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebChromeClient(new ProgressWebChromeClient());
        setContentView(webView);
        webView.loadUrl(getString(R.string.premium_url));
    }
}
