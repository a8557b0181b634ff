/*
 * Premium screen click handler that opens the web view activity. The explicit intent is built from
 * the application context and started from the premium activity, so no new-task flag is needed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import tiktok.all.video.downloader.nowatermark.TDPremiumActivity;
import tiktok.all.video.downloader.nowatermark.TDWebViewActivity;

public final class WebViewOpenListener implements View.OnClickListener {
    public final TDPremiumActivity premiumActivity;

    public WebViewOpenListener(TDPremiumActivity premiumActivity) {
        this.premiumActivity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        premiumActivity.startActivity(new Intent(premiumActivity.getApplicationContext(), TDWebViewActivity.class));
    }
}
