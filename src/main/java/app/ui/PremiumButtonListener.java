/*
 * Does the same as the banner listener but is bound to a button. It sends an explicit intent to
 * the premium activity and starts it through the main activity, so the premium screen joins that
 * activity's task.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import tiktok.all.video.downloader.nowatermark.TDMainActivity;
import tiktok.all.video.downloader.nowatermark.TDPremiumActivity;

public final class PremiumButtonListener implements View.OnClickListener {
    public final TDMainActivity mainActivity;

    public PremiumButtonListener(TDMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), TDPremiumActivity.class));
    }
}
