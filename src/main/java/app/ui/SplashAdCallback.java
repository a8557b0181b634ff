/*
 * Ad callback for the splash screen. On load it clears the activity's loading flag, then handles
 * the ad only while the screen is visible, not stopped and not timed out.
 */
package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

import ads.FullScreenAdCallback;

import tiktok.all.video.downloader.nowatermark.SplashScreenActivity;
import tiktok.all.video.downloader.nowatermark.ads.AppOpenManager;

public final class SplashAdCallback extends FullScreenAdCallback {
    public final SplashScreenActivity splashActivity;

    public SplashAdCallback(SplashScreenActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onAdLoaded() {
        splashActivity.adLoading = false;
        if (!splashActivity.timedOut && splashActivity.screenVisible && !splashActivity.screenStopped) {
            // adHandled lets only the first qualifying load act. That load marks an ad as showing,
            // cancels the timeout timer so the timer cannot also navigate, and runs the activity's
            // ready task.
            if (!splashActivity.adHandled) {
                splashActivity.adHandled = true;
                AppOpenManager.isShowingAd = true;
                Log.e(splashActivity.logTag, "interDefaultLoaded Screen Visible Admob Load Success");
                CountDownTimer timer = this.splashActivity.timer;
                if (timer != null) {
                    timer.cancel();
                }
                this.splashActivity.onAdReady.run();
                return;
            }
            return;
        }
        // Loads that arrive after a timeout, or while the screen is hidden or stopped, are only
        // logged; adLoading has already been cleared above.
        Log.e(splashActivity.logTag, " interDefaultLoaded Screen Not Visible Admob Load Success");
    }
}
