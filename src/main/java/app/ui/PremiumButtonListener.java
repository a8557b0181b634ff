package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import tiktok.all.video.downloader.nowatermark.TDMainActivity;
import tiktok.all.video.downloader.nowatermark.TDPremiumActivity;

public final class PremiumButtonListener implements View.OnClickListener {
    public final TDMainActivity mainActivity;

    public PremiumButtonListener(TDMainActivity tDMainActivity) {
        this.mainActivity = tDMainActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.mainActivity;
        // The intent targets a component resolved through the application context. Launching from
        // the activity avoids needing a new-task flag.
        context.startActivity(new Intent(context.getApplicationContext(), TDPremiumActivity.class));
    }
}
