/*
 * Runnable for the splash screen. When the startup check passes for the activity, normal startup
 * continues; otherwise the main activity is started directly.
 */
package app.ui;

import android.content.Intent;

import sdk.StartupCheck;

import tiktok.all.video.downloader.nowatermark.SplashScreenActivity;
import tiktok.all.video.downloader.nowatermark.TDMainActivity;

public final class SplashCheckTask implements Runnable {
    public final SplashScreenActivity splashActivity;

    public SplashCheckTask(SplashScreenActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        if (StartupCheck.passes(splashActivity)) {
            splashActivity.continueStartup();
        } else {
            splashActivity.startActivity(new Intent(splashActivity, TDMainActivity.class));
        }
    }
}
