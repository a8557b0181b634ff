/*
 * Stand-in for the ads SDK's wrapper of a native-ad-loaded listener.
 */
package j5;

import ads.NativeAd;

public final class o30 {
    public final NativeAd.OnLoadedListener listener;

    public o30(NativeAd.OnLoadedListener listener) {
        this.listener = listener;
    }
}
