/*
 * Keeps the shared app-open showing flag in step with a full-screen ad and moves the splash screen
 * on once the ad is dismissed.
 */
package app.ui;

import ads.FullScreenAdCallback;

import tiktok.all.video.downloader.nowatermark.SplashScreenActivity;
import tiktok.all.video.downloader.nowatermark.ads.AppOpenManager;

public final class SplashAdDismissCallback extends FullScreenAdCallback {
    public final SplashScreenActivity splashActivity;

    public SplashAdDismissCallback(SplashScreenActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onAdShowed() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public final void onAdDismissed() {
        // Cleared before navigating, so the flag is already false when the next screen starts.
        AppOpenManager.isShowingAd = false;
        splashActivity.moveToNextScreen();
    }

    public final void navigateIfAlive() {
        // Skips navigation once the activity is destroyed. onAdDismissed() navigates without this
        // check.
        if (!splashActivity.isDestroyed()) {
            splashActivity.moveToNextScreen();
        }
    }
}
