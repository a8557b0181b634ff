package app.ui;

import android.content.Intent;

import sdk.StartupCheck;

import tiktok.all.video.downloader.nowatermark.SplashScreenActivity;
import tiktok.all.video.downloader.nowatermark.TDMainActivity;

public final class SplashCheckTask implements Runnable {
    public final SplashScreenActivity splashActivity;

    public SplashCheckTask(SplashScreenActivity splashActivity2) {
        this.splashActivity = splashActivity2;
    }

    @Override
    public final void run() {
        SplashScreenActivity splashActivity2 = this.splashActivity;
        // When the startup check passes, the splash continues normally. Otherwise TDMainActivity
        // starts directly, and nothing here finishes this activity.
        if (StartupCheck.passes(splashActivity2)) {
            splashActivity2.continueStartup();
        } else {
            splashActivity2.startActivity(new Intent(splashActivity2, TDMainActivity.class));
        }
    }
}
