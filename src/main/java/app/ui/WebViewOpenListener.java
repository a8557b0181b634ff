package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import tiktok.all.video.downloader.nowatermark.TDPremiumActivity;
import tiktok.all.video.downloader.nowatermark.TDWebViewActivity;

public final class WebViewOpenListener implements View.OnClickListener {
    public final TDPremiumActivity premiumActivity;

    public WebViewOpenListener(TDPremiumActivity tDPremiumActivity) {
        this.premiumActivity = tDPremiumActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.premiumActivity;
        // Opens the web view screen through an application-context component. The premium activity
        // stays on the back stack.
        context.startActivity(new Intent(context.getApplicationContext(), TDWebViewActivity.class));
    }
}
