/*
 * At most one ad is held at a time: each load destroys the ad in adRef before storing its own. The
 * container ends with a single plain TextView showing the headline.
 */
package app.proto;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.NativeAd;

import kotlin.jvm.internal.Ref;

/**
 * Shows a loaded native ad in the home screen's container and keeps it in the shared reference;
 * the ad it replaces, or one that arrives after the screen is gone, is destroyed.
 */
public final class NativeAdListener implements NativeAd.OnLoadedListener {
    public final Ref.ObjectRef<Object> adRef;
    public final Activity activity;
    public final FrameLayout container;

    public NativeAdListener(Ref.ObjectRef<Object> adRef, Activity activity, FrameLayout container) {
        this.adRef = adRef;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // A finishing activity is not yet destroyed, so both are checked; in either case adRef and
        // the container are left as they were.
        if (activity.isDestroyed() || activity.isFinishing()) {
            ad.destroy();
            return;
        }
        if (adRef.element != null) {
            ((NativeAd) adRef.element).destroy();
        }
        adRef.element = ad;
        TextView view = new TextView(activity);
        view.setText(ad.getHeadline());
        container.removeAllViews();
        container.addView(view);
    }
}
