/*
 * Stand-in for the ads SDK's entry point: initialising completes at once and remembers who asked.
 */
package sdk;

import android.content.Context;

import ads.InitListener;
import ads.InitStatus;

public final class AdsInitializer {
    public static InitListener lastListener;

    public static void initialize(Context context, InitListener listener) {
        lastListener = listener;
        listener.onInitComplete(new InitStatus());
    }
}
