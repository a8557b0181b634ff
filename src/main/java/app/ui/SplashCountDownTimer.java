/*
 * Ten-second splash timeout that ticks once per second. Each tick logs the time left, and
 * finishing marks the splash as timed out and then moves on.
 */
package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

import tiktok.all.video.downloader.nowatermark.SplashScreenActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashScreenActivity splashActivity;

    public SplashCountDownTimer(SplashScreenActivity splashActivity) {
        // 10000 ms in total with 1000 ms ticks, so roughly ten log lines come before onFinish.
        super(10000, 1000);
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onFinish() {
        // Set before navigating, so a later ad load sees the timeout and does not show.
        splashActivity.timedOut = true;
        splashActivity.moveToNextScreen();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.e(splashActivity.logTag, "Timer running: " + millisUntilFinished);
    }
}
