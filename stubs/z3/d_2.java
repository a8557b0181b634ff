/*
 * Stand-in for the ads SDK's native ad loader, with no ad server: on a device with a network, a
 * loader with an ad unit gets an ad on the main thread; without a network the load fails.
 */
package z3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.NativeAd;
import g4.w2_2;
import g4.x2_2;
import sdk.StartupCheck;

public final class d_2 {
    private final Context context;
    private final x2_2 config;

    public d_2(Context context, w2_2 loader) {
        this.context = context;
        this.config = loader.config;
    }

    public void a(e_2 request) {
        if (config.adUnitId == null) {
            return;
        }
        boolean online = StartupCheck.online(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                if (config.loaded != null) {
                    config.loaded.listener.onNativeAdLoaded(new NativeAd("Ad: " + config.adUnitId));
                }
                if (config.events != null) {
                    config.events.listener.onAdLoaded();
                }
            } else if (config.events != null) {
                config.events.listener.onAdFailedToLoad("No network");
            }
        });
    }
}
