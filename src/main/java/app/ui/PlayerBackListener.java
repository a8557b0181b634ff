/*
 * Player screen click handler that sends the click through the activity's back handling, so it
 * acts like pressing system Back.
 */
package app.ui;

import android.view.View;

import tiktok.all.video.downloader.nowatermark.TDPlayerActivity;

public final class PlayerBackListener implements View.OnClickListener {
    public final TDPlayerActivity playerActivity;

    public PlayerBackListener(TDPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        playerActivity.onBackPressed();
    }
}
