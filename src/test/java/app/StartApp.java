/*
 * Registers MediaStoreProvider under media and starts VideoApiServer with the app's key and host
 * strings. It publishes the server's base address as the api.base system property before any
 * activity exists. The launcher intent is then resolved and its activity built, and the main
 * looper is advanced a second at a time until that activity starts another. The new activity is
 * built and idled, its visible texts are printed, and the server stops.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.MediaStoreProvider;
import host.VideoApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tiktok.all.video.downloader.nowatermark.R;

/**
 * Starts the app in its host: the launcher activity from the manifest, run until it opens the next
 * screen, whose texts are printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        VideoApiServer server = new VideoApiServer(context.getString(R.string.rapid_api_key),
                context.getString(R.string.tiktok_host));
        System.setProperty("api.base", server.base());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        Intent next = null;
        // Allows at most 12 seconds, 0 to 11; if nothing starts, next stays null and activityClass
        // throws NullPointerException.
        for (int second = 0; next == null && second <= 11; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            next = shadowOf(activity).getNextStartedActivity();
        }
        activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Runs work the new screen posted during setup, so its texts are in place before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Now showing " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component; the unchecked cast holds as long as that
        // class is an Activity.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(View view) {
        // Walks the tree depth first. isShown is false for a view that is not visible or has a
        // hidden ancestor, and an empty text prints the hint instead, marked (hint).
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "(hint) " + text.getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
