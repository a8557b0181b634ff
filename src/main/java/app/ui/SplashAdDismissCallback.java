package app.ui;

import androidx.fragment.app.r_2;

import tiktok.all.video.downloader.nowatermark.SplashScreenActivity;
import tiktok.all.video.downloader.nowatermark.ads.AppOpenManager;

public final class SplashAdDismissCallback extends r_2 {
    public final SplashScreenActivity splashActivity;

    public SplashAdDismissCallback(SplashScreenActivity splashActivity2) {
        this.splashActivity = splashActivity2;
    }

    @Override
    public final void e() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public final void f() {
        // The shared flag is cleared before moving on, so it is not left set after this callback
        // navigates.
        AppOpenManager.isShowingAd = false;
        splashActivity.moveToNextScreen();
    }

    public final void navigateIfAlive() {
        // Skips navigation once the activity is destroyed. f() navigates without this check.
        if (!splashActivity.isDestroyed()) {
            splashActivity.moveToNextScreen();
        }
    }
}
