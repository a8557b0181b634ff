/*
 * Stand-in for the ads SDK's start-up check: ads are worth waiting for only with a network.
 */
package sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class StartupCheck {
    public static boolean passes(Activity activity) {
        return online(activity);
    }

    /** Whether the device has a connected network; the native ad loader asks this too. */
    public static boolean online(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
