/*
 * Web chrome client whose progress callback only null-checks the view and ignores the progress
 * value.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressWebChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        Intrinsics.checkNotNullParameter(webView, "view");
    }
}
