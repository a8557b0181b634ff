/*
 * Runnable wrapper that calls the splash activity's continueStartup, so that step can be passed
 * wherever a Runnable is expected.
 */
package app.ui;

import tiktok.all.video.downloader.nowatermark.SplashScreenActivity;

public final class SplashNavigateTask implements Runnable {
    public final SplashScreenActivity splashActivity;

    public SplashNavigateTask(SplashScreenActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        this.splashActivity.continueStartup();
    }
}
