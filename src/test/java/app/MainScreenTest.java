/*
 * Clicks views of the main activity through its binding fields and checks what follows: the drawer
 * state, the dialog shown, or the intents started. next() pops the oldest started intent, and
 * chosen() pops a chooser and unwraps its inner intent, so reads must follow the order of the
 * clicks. settle() gives the drawer time to slide. The consent test watches the static
 * AdsInitializer.lastListener.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import app.ui.ConsentUpdateListener;
import app.ui.MainInitializer;
import consentform.ConsentError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sdk.AdsInitializer;
import tiktok.all.video.downloader.nowatermark.TDMainActivity;
import tiktok.all.video.downloader.nowatermark.TDPremiumActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity,
     * already created, started, resumed and made visible by setup().
     */
    private final TDMainActivity activity = Robolectric.buildActivity(TDMainActivity.class).setup().get();

    /**
     * Returns null once every started intent has been read.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fails with NullPointerException if nothing was started.
     */
    private Intent chosen() {
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Lets the drawer's slide run to its end: it moves as the window is drawn. */
    private void settle() {
        // Thirty rounds of 50 ms give 1.5 s of looper time. Each draw calls computeScroll, where
        // the drawer takes its next slide step; the bitmap only gives the draw a target and its
        // pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void menuTogglesTheStartDrawer() {
        // The open state is read only after settle(), once the slide has finished.
        activity.binding.menu.performClick();
        settle();
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
        activity.binding.menu.performClick();
        settle();
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerItemsOpenTheStoreTheShareAndMailChoosersAndPremium() {
        // Only the address up to id= is checked here; the share text below must end with this
        // app's own package.
        activity.binding.rateApp.performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        activity.binding.shareApp.performClick();
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));

        activity.binding.feedback.performClick();
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());

        // Each next() takes the intent of its own click, so the second check sees the button's
        // intent.
        activity.binding.premiumBanner.performClick();
        assertEquals(TDPremiumActivity.class.getName(), next().getComponent().getClassName());
        activity.binding.premiumButton.performClick();
        assertEquals(TDPremiumActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rateDialogClosesAndARatingLeadsToTheStoreOrTheMail() {
        activity.binding.rateDialog.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        activity.tdRateBinding.rateText.performClick();
        assertFalse(dialog.isShowing());
        assertNull(next());

        activity.binding.rateDialog.performClick();
        RatingBar stars = activity.tdRateBinding.ratingBar;
        // setRating from code also fires the bar's change listener, so five stars close the dialog
        // and open the store page.
        stars.setRating(5);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Intent.ACTION_VIEW, next().getAction());

        activity.binding.rateDialog.performClick();
        activity.tdRateBinding.ratingBar.setRating(2);
        assertEquals("com.google.android.gm", chosen().getPackage());
    }

    @Test
    public void consentDismissedWithAnErrorInitialisesAdsOnlyWhenAllowed() {
        assertEquals(MainInitializer.INSTANCE, AdsInitializer.lastListener);

        // The static field keeps its value, so it is cleared before each call to see what that
        // call sets.
        AdsInitializer.lastListener = null;
        new ConsentUpdateListener(activity).onDismissed(new ConsentError("form unavailable"));
        assertEquals(MainInitializer.INSTANCE, AdsInitializer.lastListener);

        AdsInitializer.lastListener = null;
        // These are the file and key ConsentState reads, where a missing value means ads are
        // allowed. commit() writes before returning, so the refusal is in place for the next
        // dismissal.
        activity.getSharedPreferences("consent", 0).edit().putBoolean("allows_ads", false).commit();
        new ConsentUpdateListener(activity).onDismissed(new ConsentError("form unavailable"));
        assertNull(AdsInitializer.lastListener);
    }
}
