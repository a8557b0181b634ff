/*
 * Opens the premium screen when the main screen's banner is clicked. The explicit intent is built
 * from the application context but started from the activity, so no new-task flag is needed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import tiktok.all.video.downloader.nowatermark.TDMainActivity;
import tiktok.all.video.downloader.nowatermark.TDPremiumActivity;

public final class PremiumBannerListener implements View.OnClickListener {
    public final TDMainActivity mainActivity;

    public PremiumBannerListener(TDMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), TDPremiumActivity.class));
    }
}
