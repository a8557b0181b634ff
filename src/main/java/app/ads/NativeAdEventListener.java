/*
 * adRef is a shared mutable holder, so clearing it here is seen by everyone holding it, and the
 * next ad finds nothing to destroy.
 */
package app.ads;

import android.widget.FrameLayout;

import ads.AdListener;
import ads.NativeAd;

import kotlin.jvm.internal.Ref;

/**
 * The native ad's events: a failed load drops the shown ad and leaves the container empty.
 */
public final class NativeAdEventListener extends AdListener {
    public final FrameLayout container;
    public final Ref.ObjectRef<Object> adRef;

    public NativeAdEventListener(FrameLayout container, Ref.ObjectRef<Object> adRef) {
        this.container = container;
        this.adRef = adRef;
    }

    @Override
    public final void onAdFailedToLoad(String message) {
        // The ad is destroyed before the reference is cleared, since afterwards it could no longer
        // be reached.
        if (adRef.element != null) {
            ((NativeAd) adRef.element).destroy();
            adRef.element = null;
        }
        container.removeAllViews();
    }
}
