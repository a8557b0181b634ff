/*
 * Stand-in for the ads SDK's native ad loader, with no ad server: on a device with a network, a
 * loader with an ad unit gets an ad on the main thread; without a network the load fails.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sdk.StartupCheck;

public final class AdLoader {
    private final Context context;
    private final NativeAdLoaderSettings config;

    public AdLoader(Context context, BuiltNativeAdLoader loader) {
        this.context = context;
        this.config = loader.config;
    }

    public void loadAd(AdRequest request) {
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
