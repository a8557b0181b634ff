/*
 * Stand-in for the ads SDK's logger.
 */
package j5;

import android.util.Log;

public final class q90 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
