/*
 * The flags are public because the helper tasks and callbacks from app.ui are handed this
 * activity. Calls run in this order: onCreate starts the ads library and posts SplashCheckTask;
 * continueStartup starts the countdown and the ad load; moveToNextScreen opens TDMainActivity and
 * closes this screen. onResume and onPause keep screenVisible, and onStop and onRestart keep
 * screenStopped, for those callbacks to read.
 */
package tiktok.all.video.downloader.nowatermark;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import ads.FullScreenAd;
import app.ui.AppInitializer;
import app.ui.SplashAdCallback;
import app.ui.SplashAdDismissCallback;
import app.ui.SplashCheckTask;
import app.ui.SplashCountDownTimer;
import app.ui.SplashNavigateTask;
import sdk.AdsInitializer;

/**
 * The launcher: after the start-up check it waits for the splash ad until the timer runs out, then
 * moves on to the main screen.
 */
public class SplashScreenActivity extends AppCompatActivity {
    public final String logTag = "SplashScreen";
    public boolean adLoading;
    public boolean timedOut;
    public boolean screenVisible;
    public boolean screenStopped;
    public boolean adHandled;
    public CountDownTimer timer;
    public FullScreenAd ad;
    /**
     * ad is read when the runnable runs, not when it is built, so it shows the ad that
     * continueStartup loaded.
     */
    public final Runnable onAdReady = () -> ad.show(this, new SplashAdDismissCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        AdsInitializer.initialize(this, AppInitializer.INSTANCE);
        // Posted so the check runs only after onCreate returns.
        new Handler(Looper.getMainLooper()).post(new SplashCheckTask(this));
    }

    public void continueStartup() {
        // Cancelled first so repeated calls leave a single countdown running, never two that both
        // fire.
        if (timer != null) {
            timer.cancel();
        }
        timer = new SplashCountDownTimer(this).start();
        adLoading = true;
        ad = new FullScreenAd();
        ad.load(this, new SplashAdCallback(this));
    }

    public void moveToNextScreen() {
        startActivity(new Intent(this, TDMainActivity.class));
        // finish keeps the splash off the back stack, so back on the main screen does not return
        // here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        screenVisible = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        screenStopped = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        screenStopped = false;
        // An ad that loaded while the screen was away was ignored: ask for another while waiting.
        if (timer != null && !timedOut && !adHandled && !adLoading) {
            new Handler(Looper.getMainLooper()).post(new SplashNavigateTask(this));
        }
    }
}
