package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import tiktok.all.video.downloader.nowatermark.TDPlayerActivity;

public final class PlayerBackListener implements View.OnClickListener {
    public final TDPlayerActivity playerActivity;

    public PlayerBackListener(TDPlayerActivity tDPlayerActivity) {
        this.playerActivity = tDPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.playerActivity;
        // Goes through the activity's back handling, so registered back callbacks run before it
        // finishes.
        activity.onBackPressed();
    }
}
