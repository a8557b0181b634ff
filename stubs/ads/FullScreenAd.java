/*
 * Stand-in for the ads SDK's full-screen ad, with no network and no UI: a load reports itself loaded
 * on the main thread a second later, and a shown ad is dismissed five seconds after it shows.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.r_2;

public final class FullScreenAd {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void load(Context context, r_2 callback) {
        main.postDelayed(callback::g, 1000);
    }

    public void show(Activity activity, r_2 callback) {
        callback.e();
        main.postDelayed(callback::f, 5000);
    }
}
