/*
 * Checks the splash screen's three exits: an ad shown and then dismissed, no network, and a
 * timeout. ShadowCountDownTimer lets the tests see whether the timer started or was cancelled, and
 * end it at once. Main-looper time is advanced by hand, and the 1 s and 5 s steps equal the delays
 * FullScreenAd posts before reporting a load and a dismissal. Each test also checks that setup
 * passed AppInitializer.INSTANCE to ads initialisation.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import app.ui.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowLooper;

import sdk.AdsInitializer;
import tiktok.all.video.downloader.nowatermark.SplashScreenActivity;
import tiktok.all.video.downloader.nowatermark.TDMainActivity;
import tiktok.all.video.downloader.nowatermark.ads.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCountDownTimer.class)
public class SplashTest {
    /**
     * idleFor moves this looper's clock forward and runs whatever falls due on the way.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    private static SplashScreenActivity startAndCheck() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(AppInitializer.INSTANCE, AdsInitializer.lastListener);
        return splash;
    }

    private static String nextScreen(SplashScreenActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void checkPassesThenTheAdShowsAndItsDismissalOpensTheMainScreen() {
        SplashScreenActivity splash = startAndCheck();
        assertTrue(shadowOf(splash.timer).hasStarted());
        assertTrue(splash.adLoading);

        main.idleFor(Duration.ofSeconds(1)); // the ad has loaded
        // After the load the timer is cancelled, so the timeout cannot also fire, and the ad shows
        // while the splash stays on screen.
        assertTrue(shadowOf(splash.timer).isCancelled());
        assertTrue(AppOpenManager.isShowingAd);
        assertNull(shadowOf(splash).getNextStartedActivity());

        main.idleFor(Duration.ofSeconds(5)); // the ad is dismissed
        assertFalse(AppOpenManager.isShowingAd);
        // The main screen opens only on dismissal, and the splash then finishes.
        assertEquals(TDMainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void checkFailsWithoutNetworkSoTheMainScreenOpensAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the start check fail, so no timer is made and the main
        // screen opens during setup.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreenActivity splash = startAndCheck();
        assertNull(splash.timer);
        assertEquals(TDMainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void timeoutOpensTheMainScreenAndALateAdIsIgnored() {
        SplashScreenActivity splash = startAndCheck();
        // invokeFinish runs the timer's onFinish now, without waiting out its length.
        shadowOf(splash.timer).invokeFinish();
        assertTrue(splash.timedOut);
        assertEquals(TDMainActivity.class.getName(), nextScreen(splash));

        main.idleFor(Duration.ofSeconds(1)); // the ad loads after the timeout
        // The late load is dropped: both flags stay false, nothing shows, and no second main
        // screen starts. The first one was already read at the timeout.
        assertFalse(splash.adLoading);
        assertFalse(splash.adHandled);
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
