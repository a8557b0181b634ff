/*
 * Stand-in for the ads SDK's full-screen ad, with no network and no UI: a load reports itself loaded
 * on the main thread a second later, and a shown ad is dismissed five seconds after it shows.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;


public final class FullScreenAd {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void load(Context context, FullScreenAdCallback callback) {
        main.postDelayed(callback::onAdLoaded, 1000);
    }

    public void show(Activity activity, FullScreenAdCallback callback) {
        callback.onAdShowed();
        main.postDelayed(callback::onAdDismissed, 5000);
    }
}
