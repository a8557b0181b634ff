package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import tiktok.all.video.downloader.nowatermark.TDMainActivity;
import tiktok.all.video.downloader.nowatermark.TDPremiumActivity;

public final class PremiumBannerListener implements View.OnClickListener {
    public final TDMainActivity mainActivity;

    public PremiumBannerListener(TDMainActivity tDMainActivity) {
        this.mainActivity = tDMainActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.mainActivity;
        // Same premium launch as the button. The activity starts it, so the main screen stays on
        // the back stack.
        context.startActivity(new Intent(context.getApplicationContext(), TDPremiumActivity.class));
    }
}
